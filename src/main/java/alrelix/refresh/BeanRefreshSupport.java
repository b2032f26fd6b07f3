package alrelix.refresh;

/**
 * Marks a bean that can be refreshed.
 */
public interface BeanRefreshSupport {
}
