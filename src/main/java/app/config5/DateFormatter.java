/*
 * Formats the current time in three fixed US-locale patterns and parses ISO-style timestamps with
 * or without a numeric zone offset. Each call builds a fresh SimpleDateFormat, so no formatter is
 * shared between calls.
 */
package app.config5;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String getCurrentDate() {
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date date = new Date();
        return df.format(date);
    }

    /**
     * An unquoted Z prints the default zone's numeric offset, such as +0530, instead of converting
     * the time to UTC.
     */
    public static String getIsoTimestampWithOffset() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return sdf.format(new Date());
    }

    public static String getIsoUtcTimestamp() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Here 'Z' is only a literal letter; the time is UTC because the formatter's zone is
        // forced to UTC on this line.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    public static String formatShortDate(@NonNull String isoDate) {
        Date dateResponse = parseIsoDate(isoDate);

        DateFormat outputFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        return outputFormat.format(dateResponse);
    }

    /**
     * First tries the pattern with a trailing offset such as +0000, then the same pattern without
     * one, read in the default zone. If neither pattern matches, it returns null.
     */
    public static Date parseIsoDate(String isoDate) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        Date date = null;
        try {
            date = format.parse(isoDate);
        } catch (ParseException exception) {
            DateFormat noZFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try{
                date = noZFormat.parse(isoDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            exception.printStackTrace();
        }
        if (date != null) {
            String dateStr = format.format(date);
            System.out.println(dateStr);
        }

        return date;
    }
}
