/*
 * Measures dates against the current clock in whole minutes.
 */
package app.device3;

import java.util.Date;

public class TimeUtils {

	public static long minutesUntil(Date endDate) {
		if(endDate == null)
			return 0;
		Date startDate = new Date();
		// Integer division truncates toward zero, and past dates give negative minutes.
		long diffSeconds = (endDate.getTime() - startDate.getTime()) / 1000;
		long diffMinutes = diffSeconds / 60;
		return diffMinutes;
	}

	/**
	 * Returns the fraction still remaining, counted in whole minutes: a 60-minute span that is 15
	 * minutes in gives 15/60 elapsed and returns 0.75.
	 */
	public static float elapsedFraction(Date startDate, Date endDate) {
		Date currentDate = new Date();
		long diffMinutesLeft = endDate.getTime() - currentDate.getTime();
		diffMinutesLeft = diffMinutesLeft / 1000 / 60;

		long diffMinutesFull = endDate.getTime() - startDate.getTime();
		diffMinutesFull = diffMinutesFull / 1000 / 60;

		long diffMinutesElapsed = diffMinutesFull - diffMinutesLeft;
		float percentElapsed = diffMinutesElapsed / (float)diffMinutesFull;
		float percentRemaining = 1f - percentElapsed;
		return percentRemaining;
	}
}
