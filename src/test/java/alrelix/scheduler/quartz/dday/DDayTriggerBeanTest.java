/*
 * Tests that DDayTriggerBean builds a CronTrigger that fires once at its start date, with the date
 * parsed by a settable format.
 */
package alrelix.scheduler.quartz.dday;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.quartz.CronTrigger;

public class DDayTriggerBeanTest {

	/**
	 * Sets the format only when one is given, so null tests the bean's default format.
	 * afterPropertiesSet runs before getObject so the trigger exists when it is read.
	 */
	private static CronTrigger trigger(String startDate, String format) throws Exception {
		DDayTriggerBean bean = new DDayTriggerBean();
		bean.setStartDate(startDate);
		if (format != null) {
			bean.setStartDateFormat(format);
		}
		bean.afterPropertiesSet();
		return bean.getObject();
	}

	@Test
	public void firesOnceAtStartDate() throws Exception {
		Date date = new SimpleDateFormat("yyyyMMddHHmmss").parse("20990301123456");
		CronTrigger trigger = trigger("20990301123456", null);
		assertEquals(date, trigger.getFireTimeAfter(new Date()));
		// From the start date itself there is no later fire time, so the trigger fires only once.
		assertNull(trigger.getFireTimeAfter(date));
	}

	@Test
	public void startDateFormatDecidesWhatParses() throws Exception {
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse("2099-03-01");
		assertEquals(date, trigger("2099-03-01", "yyyy-MM-dd").getFireTimeAfter(new Date()));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> trigger("2099-03-01", null));
		// The default 'yyyyMMddHHmmss' cannot parse a dashed date, and the error message must name
		// that format.
		assertTrue(e.getMessage().contains("'yyyyMMddHHmmss'"));
		assertThrows(IllegalArgumentException.class, () -> trigger(null, null));
	}
}
