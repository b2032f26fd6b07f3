/*
 * Makes StdSchedulerFactory return a DynamicScheduler wrapping its QuartzScheduler, so each
 * created scheduler can take part in bean refresh.
 */
package alrelix.scheduler.quartz.dynamic;

import org.quartz.Scheduler;
import org.quartz.core.QuartzScheduler;
import org.quartz.core.QuartzSchedulerResources;
import org.quartz.impl.StdSchedulerFactory;

public class DynamicSchedulerFactory extends StdSchedulerFactory {

	@Override
	protected Scheduler instantiate(QuartzSchedulerResources rsrcs,
			QuartzScheduler quartzScheduler) {
		return new DynamicScheduler(quartzScheduler);
	}
}
