/*
 * Parses yyyy-MM-dd strings into Calendars and checks whether the current time has reached a fixed
 * cutoff day.
 */
package com.privilia.app.daybeanty.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {
	static final private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	static public Calendar parseDate(String dateString) {
		Calendar calendar = Calendar.getInstance();
		try {
			// An unparseable string leaves the calendar at the current time, so parseDate never
			// returns null.
			calendar.setTime(DATE_FORMAT.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}
	
	public static boolean isPastCutoffDate(){
		Calendar cutoffTime= parseDate("2015-4-23");
		// The cutoff is midnight at the start of that day in the default time zone, so the check
		// stays true from then on.
		return System.currentTimeMillis() >= cutoffTime.getTimeInMillis();
	}

	
}
