/*
 * Tests that Spring's SchedulerFactoryBean can build a DynamicScheduler. It also tests that
 * rollback leaves both schedulers as they were, and that confirm shuts down the old scheduler and
 * starts the new one.
 */
package alrelix.scheduler.quartz.dynamic;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;
import org.quartz.Scheduler;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

public class DynamicSchedulerTest {

	/**
	 * Each scheduler gets its own instance name and one worker thread, so one test can build two
	 * schedulers side by side.
	 */
	private static Scheduler scheduler(String name) throws Exception {
		Properties properties = new Properties();
		properties.setProperty("org.quartz.scheduler.instanceName", name);
		properties.setProperty("org.quartz.threadPool.threadCount", "1");
		DynamicSchedulerFactory factory = new DynamicSchedulerFactory();
		factory.initialize(properties);
		return factory.getScheduler();
	}

	@Test
	public void schedulerFactoryBeanBuildsDynamicScheduler() throws Exception {
		SchedulerFactoryBean bean = new SchedulerFactoryBean();
		bean.setSchedulerFactoryClass(DynamicSchedulerFactory.class);
		bean.afterPropertiesSet();
		assertTrue(bean.getObject() instanceof DynamicScheduler);
		bean.destroy();
	}

	@Test
	public void confirmedRefreshReplacesOldScheduler() throws Exception {
		Scheduler old = scheduler("old");
		DynamicScheduler newOne = (DynamicScheduler) scheduler("new");
		old.start();
		newOne.afterPrepareRefresh(old);
		newOne.afterRollbackRefresh(old);
		// Prepare followed by rollback must leave the old scheduler running and the new one not
		// started.
		assertFalse(old.isShutdown() || newOne.isStarted());
		newOne.afterConfirmRefresh(old);
		assertTrue(old.isShutdown() && newOne.isStarted());
		// The new scheduler was started by the confirm, so the test shuts it down to end its
		// thread.
		newOne.shutdown();
	}
}
