/*
 * Stand-in (not the product's code): moves the fixed times of the stand-in data to the time they are asked,
 * as a schedule service answers the schedule around now. The data files are written as of one moment,
 * WRITTEN (2026-12-13T20:00Z, the live guide's first slot, when its first programs are on); an answer moves
 * every time in it by the time from WRITTEN to now, both rounded down to the answer's step (a guide slot, a
 * day), so times keep their order and lengths and the guide's first slot is the current one. It moves ISO
 * dates and date-times (in any string), epoch seconds and milliseconds within a year of WRITTEN, and the
 * shown forms "8:00 PM" (written in UTC, shown in the asker's time zone) and "Sat, Dec 12".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataClock {

    /** The moment the data files are written as of. */
    public static final Instant WRITTEN = Instant.parse("2026-12-13T20:00:00Z");

    private static final long YEAR_MS = Duration.ofDays(366).toMillis();
    private static final Pattern ISO = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})(T\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})?Z)?");
    private static final Pattern CLOCK = Pattern.compile("\\d{1,2}:\\d{2} [AP]M");
    private static final Pattern DAY = Pattern.compile("[A-Z][a-z]{2}, [A-Z][a-z]{2} \\d{1,2}");
    private static final DateTimeFormatter CLOCK_FORMAT = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MMM d", Locale.US);

    private final long shift;
    private final ZoneId zone;

    /** Moves times by the time from WRITTEN to now, both rounded down to step; zone shows the clock times. */
    public DataClock(Duration step, ZoneId zone) {
        long s = step.toMillis();
        this.shift = Math.floorDiv(System.currentTimeMillis(), s) * s - Math.floorDiv(WRITTEN.toEpochMilli(), s) * s;
        this.zone = zone;
    }

    /** A copy of value with its times moved. */
    public JsonElement move(JsonElement value) {
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(move(e));
            return out;
        }
        if (value.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.add(e.getKey(), move(e.getValue()));
            return out;
        }
        if (!value.isJsonPrimitive()) return value;
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isNumber()) {
            if (p.getAsBigDecimal().scale() > 0) return value;
            long n = p.getAsLong();
            if (Math.abs(n - WRITTEN.getEpochSecond()) < YEAR_MS / 1000) return new JsonPrimitive(n + shift / 1000);
            if (Math.abs(n - WRITTEN.toEpochMilli()) < YEAR_MS) return new JsonPrimitive(n + shift);
            return value;
        }
        return p.isString() ? new JsonPrimitive(move(p.getAsString())) : value;
    }

    private String move(String text) {
        if (CLOCK.matcher(text).matches()) {
            LocalTime time = LocalTime.parse(text, CLOCK_FORMAT);
            return CLOCK_FORMAT.format(WRITTEN.atZone(ZoneOffset.UTC).with(time).toInstant().plusMillis(shift).atZone(zone));
        }
        if (DAY.matcher(text).matches()) {
            LocalDate day = MonthDay.parse(text.substring(5), MONTH_DAY).atYear(WRITTEN.atZone(ZoneOffset.UTC).getYear());
            return DAY_FORMAT.format(moveDay(day));
        }
        Matcher m = ISO.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String moved;
            if (m.group(2) == null) {
                moved = moveDay(LocalDate.parse(m.group(1))).toString();
            } else {
                Instant t = Instant.parse(m.group()).plusMillis(shift);
                moved = DateTimeFormatter.ofPattern(m.group(3) == null ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .withZone(ZoneOffset.UTC).format(t);
            }
            m.appendReplacement(out, moved);
        }
        m.appendTail(out);
        return out.toString();
    }

    private LocalDate moveDay(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().plusMillis(shift).atZone(ZoneOffset.UTC).toLocalDate();
    }
}
