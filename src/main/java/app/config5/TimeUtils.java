/*
 * Provides the current time in several forms: Unix seconds, ISO-style strings, ten-minute
 * boundaries, weekday names and clock strings, plus helpers for durations and day differences. The
 * ten-minute helpers round the local Calendar's minute down to a multiple of ten and may add ten.
 * They then zero the seconds and format that instant in GMT. Formatters are created on each call
 * and use the default locale unless a method sets another.
 */
package app.config5;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static Date now() {
        return new Date(Calendar.getInstance().getTimeInMillis());
    }

    private static Date getNextTenMinuteBoundary() {
        Calendar calendar = Calendar.getInstance();
        // Minute 57 rounds to 50 and becomes 60. The lenient Calendar rolls that over into the
        // next hour, so 14:57 yields 15:00.
        calendar.set(Calendar.MINUTE, getNextRoundedMinute(calendar));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Date(calendar.getTimeInMillis());
    }

    private static Date getTenMinuteBoundary() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, getRoundedMinute(calendar));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Date(calendar.getTimeInMillis());
    }

    private static int getRoundedMinute(Calendar calendar) {
        int minute = calendar.get(Calendar.MINUTE);
        // Floors the minute to a multiple of ten: 37 gives 30, and 40 stays 40.
        return minute - minute % 10;
    }

    private static int getNextRoundedMinute(Calendar calendar) {
        return getRoundedMinute(calendar) + 10;
    }

    public static long getUnixTimeSeconds() {
        return new Date().getTime() / 1000;
    }

    public static String getIsoTimestampMillis() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        return sdf.format(now());
    }

    public static String formatUtcSeconds(String seconds) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The input is whole Unix seconds as a decimal string; Long.parseLong throws
        // NumberFormatException on anything else. The output's time part is always 00:00:00,
        // because the instant has been moved to a UTC midnight.
        long millisResponse = TimeUnit.SECONDS.toMillis(Long.parseLong(seconds));
        Date dateResponse = toUtcDayStart(millisResponse);

        return inputFormat.format(dateResponse);
    }

    public static int daysSince(String start, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        long startTime = 0;
        try {
            startTime = format.parse(start).getTime();
        } catch(ParseException e) {
            e.printStackTrace();
        }

        long today = new Date().getTime();
        long diff = today - startTime;

        // Counts whole days elapsed, truncated, so 47 hours gives 1. If the text fails to parse,
        // startTime stays 0 and the count runs from the epoch.
        return (int)(diff / (24 * 60 * 60 * 1000));
    }    
    
    public static String formatDuration(Integer duration) {
        String formattedDuration = "";
        if (duration == null) {
            return "";
        }
        // The duration is in seconds: 3725 gives "1 hr 2 min " with a trailing space. Leftover
        // seconds are dropped, and anything under 60 returns an empty string.
        int hour = duration / 3600;
        int minutes = (duration % 3600) / 60;

        if (hour > 0) {
            formattedDuration = formattedDuration + hour + " hr ";
        }

        if (minutes > 0) {
            formattedDuration = formattedDuration + minutes + " min ";
        }

        return formattedDuration;
    }

    public static boolean isOlderThan(long time, int seconds) {
        // time is in Unix seconds. With now at 1000, time 940 and seconds 60, the difference is
        // 60, so the result is true.
        long timeDiff = TimeUtils.getUnixTimeSeconds() - time;
        return timeDiff >= seconds;
    }

    public static String getIsoTimestampTenMinute() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(getNextTenMinuteBoundary());
    }

    public static String getIsoRoundedTime() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(getTenMinuteBoundary());
    }

    public static String getDayOfWeekName() {
        return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
    }

    public static String getHourOnly() {
        // The minutes are the constant 0, so at 14:37 this prints "14:00".
        return String.format("%02d:%02d",
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                0);
    }

    public static String getHourAndMinute() {
        return String.format("%02d:%02d",
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE));
    }

    private static Date toUtcDayStart(long timeInUtc) {
        long startDayTimeInUtc = startOfDay(timeInUtc);
        return new Date(startDayTimeInUtc);
    }

    private static long startOfDay(long timeInUtc) {
        // Find the users default timezone.
        TimeZone tz = TimeZone.getDefault();
        // Adding the zone offset turns the instant into local wall-clock millis. Truncating to
        // whole days then gives that local date's midnight, expressed as a UTC instant. At UTC+2,
        // 23:00 UTC is 01:00 local on the next day, so the result is 00:00 UTC of that next day.
        int offset = tz.getOffset(timeInUtc);
        timeInUtc = timeInUtc + offset;
        long daysSinceEpoch = TimeUnit.MILLISECONDS.toDays(timeInUtc);
        long millisSinceEpoch = TimeUnit.DAYS.toMillis(daysSinceEpoch);
        return millisSinceEpoch;
    }
}
