/*
 * Provides static helpers for reading VAST XML through an XmlPullParser and for converting text to
 * numbers, booleans and millisecond times. Each conversion has a non-throwing mode, which logs and
 * returns a replacement value, and a throwing mode, which lets the library's parse error escape.
 * The two-argument overloads fall back to sentinels: NaN for doubles and MIN_VALUE for ints and
 * longs. skipElement and readInnerXmlAsText require the parser to be on a start tag and stop on
 * that element's matching end tag, so callers continue from there.
 */
package com.jalvilix.androidsdk.util.vast;

import android.text.Html;

import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 This class provides general string utility methods and VAST and message parsing helpers. Included are
 some convenience methods that may cause exceptions or return undefined values in the absence of
 valid input.

 */
public class VastHelpers {
    private static final String logTag = "Helpers";

    /**
     * Builds an object with the keys type and url, the same two keys VastAd reads from each
     * tracking entry.
     */
    public static JSONObject createTrackingEventJson(String eventType, String url) throws JSONException {
        // Dictionary required fields
        String[] reqDictionaries = {"type", "url"};
        JSONObject tjson = new JSONObject();

        // Populate the tjson with the passed key and value pairs
        tjson.put(reqDictionaries[0], eventType);
        tjson.put(reqDictionaries[1], url);

        return tjson;
    }

    /**
     Converts a percentage string percentString, e.g. 57.435%, into a double, e.g. 57.435.
     */
    public static double percentStringToDouble(String percentString, boolean errorThrowingEnabled) {
        return percentStringToDouble(percentString, errorThrowingEnabled, Double.NaN);
    }

    /**
     Reads the inner content of the current element, including nested tags, back as text.
     */
    public static String readInnerXmlAsText(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        StringBuilder result = new StringBuilder();
        // Depth starts at 1 for the current element. Each nested start tag adds one and each end
        // tag subtracts one, so the loop stops on the matching end tag, which is not appended.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    if (depth > 0) {
                        result.append("</" + parser.getName() + ">");
                    }
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    StringBuilder innerContent = new StringBuilder();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        // Attributes are rewritten as name="value" followed by a space, so tags
                        // come back as, for example, <b > or <a x="1" >, and values are not
                        // escaped again.
                        innerContent.append(parser.getAttributeName(i) + "=\"" + parser.getAttributeValue(i) + "\" ");
                    }
                    result.append("<" + parser.getName() + " " + innerContent.toString() + ">");
                    break;
                default:
                    // Text and any other event are appended as getText returns them, e.g. the
                    // content x<b>y</b> comes back as x<b >y</b>.
                    result.append(parser.getText());
                    break;
            }
        }
        return result.toString();
    }

    /**
     Gets the text content from a parsed section of VAST, in XmlPullParser form. parser.next() is called
     in this method and the appropriate text content then extracted. This method returns empty string if
     no text is found.
     */
    public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        // Advances exactly one event. On text, it then moves to the next tag, normally the
        // element's end tag. Otherwise the parser stays on whatever event was reached, such as the
        // end tag of an empty element, and an empty string is returned after a warning.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        else {
            AnvtLog.w(logTag, "No text: "+parser.getName());
        }
        return result.trim();
    }

    public static String requireString(String val) throws VastModels.VastException {
        // Only null is rejected; any other value, including an empty string, is returned
        // unchanged.
        if (val == null) {
            throw new VastModels.VastException("Required string is null");
        }
        return val;
    }

    /**
     Convenience method for skipping to the end of an xml scope. When this is called,
     the xml parser cursor must already be on a the beginning tag that needs to be ended.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Uses the same depth count as readInnerXmlAsText but discards the content.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    public static boolean stringToBoolean(String literal, boolean errorThrowingEnabled,
                                          boolean replacementValue) {
        if (!errorThrowingEnabled) {
            boolean val = replacementValue;
            // parseBoolean gives true only for "true" in any letter case and false for everything
            // else. So in this mode null yields replacementValue, but any other text that is not
            // true yields false, never the replacement.
            if (literal != null) {
                try {
                    val = Boolean.parseBoolean(literal);
                }
                catch (NumberFormatException e) {
                    AnvtLog.e(logTag, "Unable to parse string to boolean: "+literal);
                }
            }
            return val;
        }
        else {
            // Nothing is thrown in this branch: null and unrecognized text both give false.
            return Boolean.parseBoolean(literal);
        }
    }

    public static double stringToDouble(String literal, boolean errorThrowingEnabled) {
        return stringToDouble(literal, errorThrowingEnabled, Double.NaN);
    }

    public static int stringToInt(String literal, boolean errorThrowingEnabled) {
        return stringToInt(literal, errorThrowingEnabled, Integer.MIN_VALUE);
    }

    public static long stringToLong(String literal, boolean errorThrowingEnabled) {
        return stringToLong(literal, errorThrowingEnabled, Long.MIN_VALUE);
    }

    /**
     convert hh:mm:ss.sss to millieseconds
     */
    public static long timeStringToLong(String timeStringLiteral, boolean errorThrowingEnabled) {
        return timeStringToLong(timeStringLiteral, errorThrowingEnabled, Long.MIN_VALUE);
    }

    public static long timeStringToLongHelper(String timeStringLiteral, boolean errorThrowingEnabled,
                                              long replacementValue) {
        // Needs at least three colon-separated parts, and extra parts are ignored. Hours and
        // minutes must be whole numbers, while seconds may have a fraction, e.g. 01:02:03.5 gives
        // 3600000 + 120000 + 3500 = 3723500 ms. Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] args = timeStringLiteral.split(":");
        return (60*60*1000*Integer.parseInt(args[0])) + (60*1000*Integer.parseInt(args[1]))
                + (long) (1000*Double.parseDouble(args[2]));
    }

    /**
     Removes xml/html encoding like &lt; using Html.fromHtml().
     */
    public static String xmlDecode(String xmlData ){
        // fromHtml decodes entities such as &lt; into <, and toString drops any markup spans from
        // the result.
        return Html.fromHtml(xmlData).toString();
    }
    /*******************************************
     Overloads taking a replacement value used when parsing fails.
     *******************************************/

    public static double percentStringToDouble(String percentString, boolean errorThrowingEnabled,
                                               double replacementValue) {
        if (!errorThrowingEnabled) {
            if (percentString != null && !percentString.isEmpty()) {
                // The last character is dropped with no check that it is '%', e.g. "57.435%" gives
                // 57.435. An empty string yields replacementValue in non-throwing mode.
                return stringToDouble(percentString.substring(0, percentString.length() - 1),
                        errorThrowingEnabled, replacementValue);
            }
            else {
                return replacementValue;
            }
        }
        else {
            // In throwing mode, null throws NullPointerException and an empty string throws
            // StringIndexOutOfBoundsException from substring, before any number parsing takes
            // place.
            return stringToDouble(percentString.substring(0, percentString.length() - 1),
                    errorThrowingEnabled, replacementValue);
        }
    }

    public static double stringToDouble(String literal, boolean errorThrowingEnabled,
                                        double replacementValue) {
        if (!errorThrowingEnabled) {
            // A null or unparsable literal leaves replacementValue, e.g. "abc" is logged and
            // returns NaN through the two-argument overload.
            double val = replacementValue;
            if (literal != null) {
                try {
                    val = Double.parseDouble(literal);
                }
                catch (NumberFormatException e) {
                    AnvtLog.e(logTag, "Unable to parse string to double: "+literal);
                }
            }
            return val;
        }
        else {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for bad text, and it accepts surrounding whitespace.
            return Double.parseDouble(literal);
        }
    }

    public static int stringToInt(String literal, boolean errorThrowingEnabled, int replacementValue)
    {
        if (!errorThrowingEnabled) {
            int val = replacementValue;
            if (literal != null) {
                try {
                    val = Integer.parseInt(literal);
                }
                catch (NumberFormatException e) {
                    AnvtLog.e(logTag, "Unable to parse string to int: "+literal);
                }
            }
            return val;
        }
        else {
            // Integer.parseInt throws NumberFormatException for null, for surrounding whitespace,
            // for a fraction such as 1.5 and for values outside the int range.
            return Integer.parseInt(literal);
        }
    }

    public static long stringToLong(String literal, boolean errorThrowingEnabled, long replacementValue)
    {
        if (!errorThrowingEnabled) {
            long val = replacementValue;
            if (literal != null) {
                try {
                    val = Long.parseLong(literal);
                }
                catch (NumberFormatException e) {
                    AnvtLog.e(logTag, "Unable to parse string to long: "+literal);
                }
            }
            return val;
        }
        else {
            // Long.parseLong applies the same rules with the long range, so "12.0" still throws
            // NumberFormatException.
            return Long.parseLong(literal);
        }
    }

    public static long timeStringToLong(String timeStringLiteral, boolean errorThrowingEnabled,
                                        long replacementValue){

        if (!errorThrowingEnabled) {
            long val = replacementValue;
            if (timeStringLiteral != null) {
                try {
                    // The catch below takes any exception from the helper, including
                    // ArrayIndexOutOfBoundsException for too few parts, and leaves
                    // replacementValue in place.
                    val = timeStringToLongHelper(timeStringLiteral, errorThrowingEnabled, replacementValue);
                }
                catch (Exception e) {
                    AnvtLog.e(logTag, "Unable to parse time string to long: "+timeStringLiteral);
                }
            }
            return val;
        }
        else {
            // In throwing mode, a null literal throws NullPointerException from split inside the
            // helper.
            return timeStringToLongHelper(timeStringLiteral, errorThrowingEnabled, replacementValue);
        }
    }
}
