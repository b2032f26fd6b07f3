/*
 * Runs a Quartz job from the example.xml Spring context, waits for its first fire, then confirms a
 * refresh from the context's scheduler to a new DynamicScheduler. It prints both schedulers'
 * states and closes everything.
 */
package alrelix.example;

import java.util.concurrent.CountDownLatch;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import alrelix.scheduler.quartz.dynamic.DynamicScheduler;
import alrelix.scheduler.quartz.dynamic.DynamicSchedulerFactory;

/**
 * The library's example: a job fired once by a DDayTriggerBean, then a confirmed scheduler refresh.
 */
public class Example implements Job {

	/**
	 * Shared static latch of one: Quartz makes a new Example for each fire, so only a static field
	 * links execute to main. Later fires count down a latch already at zero, which does nothing.
	 */
	private static final CountDownLatch FIRED = new CountDownLatch(1);

	@Override
	public void execute(JobExecutionContext context) {
		System.out.println("Fired at " + context.getFireTime() + " by " + context.getTrigger().getKey());
		FIRED.countDown();
	}

	public static void main(String[] args) throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example.xml");
		Scheduler old = context.getBean(Scheduler.class);
		System.out.println("Scheduler: " + old.getClass().getName());
		// Blocks until the job has fired once, so the refresh comes after the old scheduler has
		// done real work.
		FIRED.await();
		DynamicScheduler newOne = (DynamicScheduler) new DynamicSchedulerFactory().getScheduler();
		newOne.afterConfirmRefresh(old);
		System.out.println("Old shut down: " + old.isShutdown() + ", new started: " + newOne.isStarted());
		newOne.shutdown();
		context.close();
	}
}
