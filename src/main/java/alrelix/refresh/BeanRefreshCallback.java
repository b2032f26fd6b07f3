package alrelix.refresh;

/**
 * Called on a refreshed bean, with the bean that it replaces, at each step of the refresh.
 */
public interface BeanRefreshCallback {

	void afterPrepareRefresh(Object oldBean);

	void afterConfirmRefresh(Object oldBean);

	void afterRollbackRefresh(Object oldBean);
}
