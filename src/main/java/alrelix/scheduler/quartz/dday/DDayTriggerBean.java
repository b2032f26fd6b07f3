/*
 * Turns a start date string into a cron trigger that fires only at that moment. Spring calls the
 * setters first, then afterPropertiesSet, which parses startDate with startDateFormat, writes each
 * calendar field into a cron expression that includes the year, and only then lets the parent
 * build the trigger.
 */
package alrelix.scheduler.quartz.dday;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.springframework.scheduling.quartz.CronTriggerFactoryBean;

public class DDayTriggerBean extends CronTriggerFactoryBean {

	private String startDate;

	private String startDateFormat = "yyyyMMddHHmmss";

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartDateFormat(String startDateFormat) {
		this.startDateFormat = startDateFormat;
	}

	public void afterPropertiesSet() throws ParseException {
		if (startDate == null) {
			throw new IllegalArgumentException("The value of the 'startDate' cannot be null.");
		}
		try {
			Date date = new SimpleDateFormat(startDateFormat, Locale.getDefault()).parse(startDate);
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.setTime(date);
			// Cron expression that fires once, at the exact start date and time
			String cronExpression =cal.get(Calendar.SECOND)+" "
					+cal.get(Calendar.MINUTE)+" "
					+cal.get(Calendar.HOUR_OF_DAY)+" "
					+cal.get(Calendar.DAY_OF_MONTH)+" "
					+(cal.get(Calendar.MONTH)+1)+" "
					+"? "
					+cal.get(Calendar.YEAR);
			// Day-of-week is "?" because Quartz rejects values in both day fields; Calendar.MONTH
			// is zero-based, so January's 0 becomes 1.
			this.setCronExpression(cronExpression);
		} catch (ParseException e) {
			throw new IllegalArgumentException(
					"The value of the 'startDate' is not correct. 'startDate' must have the format of '"
							+ startDateFormat + "'", e);
		}
		// Runs last so the parent builds the trigger from the cron expression just set.
		super.afterPropertiesSet();
	}
}
