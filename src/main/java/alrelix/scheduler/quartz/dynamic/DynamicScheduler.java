/*
 * Scheduler that takes over from the previous scheduler bean on refresh. When a refresh is
 * confirmed it shuts the old instance down and starts itself, while the prepare and rollback steps
 * leave both untouched.
 */
package alrelix.scheduler.quartz.dynamic;

import alrelix.refresh.BeanRefreshCallback;
import alrelix.refresh.BeanRefreshSupport;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.core.QuartzScheduler;
import org.quartz.impl.StdScheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicScheduler extends StdScheduler implements
		BeanRefreshSupport, BeanRefreshCallback {

	private static final Logger LOGGER = LoggerFactory.getLogger(DynamicScheduler.class);

	public DynamicScheduler() {
		super(null);
	}

	public DynamicScheduler(QuartzScheduler sched) {
		super(sched);
	}

	@Override
	public void afterPrepareRefresh(Object oldBean) {

	}

	@Override
	public void afterConfirmRefresh(Object oldBean) {
		// Replace the previous scheduler: stop it, then start this one
		Scheduler scheduler = (Scheduler)oldBean;
		try {
			// The old scheduler stops before this one starts; if shutdown throws, start is skipped
			// and the error is only logged.
			scheduler.shutdown();
			start();
		} catch (SchedulerException e) {
			LOGGER.error("Scheduler refresh fail.",e);
		}
	}

	@Override
	public void afterRollbackRefresh(Object oldBean) {

	}

}
