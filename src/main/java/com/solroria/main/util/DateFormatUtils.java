/*
 * Converts between millisecond counts, seconds and colon-separated time strings using integer
 * arithmetic.
 */
package com.solroria.main.util;

public class DateFormatUtils {

    private static final long MILLISECONDS = 1000;

    /**
     * Integer division truncates, so 1999 becomes 1.
     */
    public static long formatMillisToSeconds(long timeInSeconds) {
        return (timeInSeconds / MILLISECONDS);
    }

    /**
     * Worked example: 3723000 gives microSeconds 3, seconds 2 and minutes 1, formatted as
     * "000001:02:03", with the first field padded to six digits.
     */
    public static String formatTime(long timeInMilliseconds) {
        long microSeconds = (timeInMilliseconds / MILLISECONDS) % 60;
        long seconds = (timeInMilliseconds / (MILLISECONDS * 60)) % 60;
        long minutes = (timeInMilliseconds / (MILLISECONDS * 60 * 60));
        return String.format("%06d:%02d:%02d", minutes, seconds, microSeconds);
    }

    /**
     * "1:02:03" gives 3723 and "2:05" gives 125; tokens past the third are ignored, null returns
     * -1, and a non-numeric or empty part throws NumberFormatException.
     */
    public static Long hmsToSeconds(String hms) {
        if (hms != null) {
            String[] tokens = hms.split(":");

            if(tokens.length > 2) {
                return (Long.parseLong(tokens[0], 10) * 3600) + (Long.parseLong(tokens[1], 10) * 60) + (Long.parseLong(tokens[2], 10) * 1);
            } else if(tokens.length > 1) {
                return (Long.parseLong(tokens[0], 10) * 60) + (Long.parseLong(tokens[1], 10) * 1);
            } else {
                return Long.parseLong(hms, 10);
            }
        }
        return (long) -1;
    }

}
