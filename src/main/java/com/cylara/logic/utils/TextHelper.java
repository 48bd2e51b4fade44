/*
 * Static string helpers for input checks (letters, digits, unsafe characters, ASCII, length
 * bounds), URL query parsing, null and "null" defaults, and number formatting. The length checks
 * read public static mutable bounds, so changing a bound changes every later check. getQueryParam
 * depends on parseQuery, and toIntOrMinusOne pairs with intOrNone through the -1 sentinel.
 */
package com.cylara.logic.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextHelper {
    /**
     * isLengthOutOfRange treats min as inclusive and max as exclusive, so with 10 and 256 lengths
     * 10 through 255 pass.
     */
    public static int minCheckLength = 10;
    public static int maxCheckLength = 256;

    /**
     * isLengthInRange uses the same inclusive/exclusive rule, so length 5 passes and length 50
     * fails.
     */
    public static int minRangeLength = 5;
    public static int maxRangeLength = 50;

    public static String noneLabel = "None";

    static CharsetEncoder asciiEncoder =
            Charset.forName("US-ASCII").newEncoder();

    public static boolean isSameIgnoreCase(String s1, String s2) {
        // Null equals only null, so two nulls give true.
        return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
    }

    public static boolean hasLetters(@NonNull String password) {
        // matches needs the whole string to match, so the surrounding .* lets one ASCII letter
        // appear anywhere.
        return password.matches(".*[a-zA-Z]+.*");
    }

    public static boolean hasDigits(@NonNull String password) {
        return password.matches(".*[0-9]+.*");
    }

    public static boolean containsPassword(@NonNull String email) {
        return email.toLowerCase().contains("password");
    }

    public static boolean hasUnsafeChars(@NonNull String email) {
        // Flags any of '<', '>', '&' or a space; lowercasing does not change these characters.
        return email.toLowerCase().contains(">") || email.toLowerCase().contains("<") || email.toLowerCase().contains("&") || email.toLowerCase().contains(" ");
    }

    public static ArrayList<String> uppercaseLetters() {
        return buildCharRange('A', 'Z');
    }

    private static ArrayList<String> buildCharRange(Character start, Character end) {
        ArrayList<String> chars = new ArrayList<>();
        // The end is inclusive, so 'A' to 'Z' yields 26 one-character strings.
        for (char ch = start; ch <= end; ch++) {
            chars.add(String.valueOf(ch));
        }
        return chars;
    }

    public static String lastPathSegment(String path) {
        // Greedy .* runs to the last slash, and the group takes what follows up to '?'. For
        // example, "a/b/file.png?x=1" gives "file.png". A path with no slash does not match and is
        // returned unchanged.
        return path.replaceFirst(".*/([^/?]+).*", "$1");
    }

    public static ArrayList<String> digits() {
        return buildCharRange('0', '9');
    }

    public static String getQueryParam(String param, String fromUrl) {
        Map<String, String> query_pairs;
        try {
            query_pairs = parseQuery(fromUrl);
            // Null is returned when the key is missing, when the URL cannot be parsed, or when the
            // key had no '=' value; exceptions are printed, not thrown.
            if (query_pairs.containsKey(param)) {
                return query_pairs.get(param);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String intOrNone(int value) {
        if (value == -1) {
            // -1 is the sentinel that toIntOrMinusOne returns for non-numeric text.
            return noneLabel;
        } else {
            return String.valueOf(value);
        }
    }

    public static Map<String, String> parseQuery(String queryString)
            throws UnsupportedEncodingException, MalformedURLException {
        // The argument is a full URL, not a bare query string; a URL without a query gives an
        // empty map.
        URL url = new URL(queryString);
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String query = url.getQuery();
        if (query == null) {
            return query_pairs;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // A pair without '=' maps its key to null; a repeated key keeps
            // its last value.
            int idx = pair.indexOf("=");
            if (idx == -1) {
                query_pairs.put(URLDecoder.decode(pair, "UTF-8"), null);
                continue;
            }
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    public static String defaultIfEmpty(String isEmpty, String defaultValue) {
        if (isEmptyOrNullString(isEmpty)) {
            return defaultValue;
        }

        return isEmpty;
    }

    public static String upperOrDefault(String toUpper, String defaultValue) {
        // toUpperCase() uses the default locale.
        return isEmptyOrNullString(toUpper) ? defaultValue : toUpper.toUpperCase();
    }

    public static boolean matchesEmailUser(@Nullable String input, @NonNull String match) {
        if(TextUtils.isEmpty(input)) {
            return false;
        }
        int index = input.indexOf("@");
        if(index != -1) {
            input = input.substring(0, index);
        }

        return match.contains(input);
    }

    @Deprecated
    public static boolean isEmptyOrNullString(String s) {
        // Besides null and empty, the literal text "null" also counts as empty.
        return TextUtils.isEmpty(s) || s.equals("null");
    }

    /**
     * @param s string to be checked
     * @return true if string s is null or equal to empty string
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * @param checkString string to be searched if it starts with whitespace
     * @return true if string is not empty and starts with whitespace
     */
    public static boolean startsWithWhitespace(String checkString){
        if (checkString.length() > 0){
            return Character.isWhitespace(checkString.charAt(0));
        }
        return false;
    }

    /**
     * @param checkString string to be searched if it ends with whitespace
     * @return true if string is not empty and ends with whitespace
     */
    public static boolean endsWithWhitespace(String checkString){
        if (checkString.length() > 0){
            return Character.isWhitespace(checkString.charAt(checkString.length()-1));
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        // isDigitsOnly checks each character with Character.isDigit, so "-5" and "1.5" are not
        // numeric.
        return TextUtils.isDigitsOnly(str);
    }

    public static boolean isLengthOutOfRange(String str) {

        // For example, with the default bounds a 9-character string is out of range.
        return (str.length() < minCheckLength || str.length() >= maxCheckLength);

    }

    public static boolean isAscii(CharSequence cs) {
        // True only when every character can be encoded in US-ASCII.
        return asciiEncoder.canEncode(cs);
    }


    public static boolean isLengthInRange(String str) {
        return str.length() >= minRangeLength && str.length() < maxRangeLength;
    }


    public static int toIntOrMinusOne(String str) {
        if (isNumeric(str)) {
            // A digit string beyond the int range, such as "9999999999", makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(str);
        } else {
            return -1;
        }
    }

    public static String padLeftWithZeros(String inputString, int length) {
        int firstNumberLength = inputString.length();
        StringBuffer sb = new StringBuffer();

        // No zeros are added when the input is already as long as length. For example, "42" with
        // length 5 gives "00042".
        for (int i = 0; i < length - firstNumberLength; i++) {
            sb.append("0");
        }
        sb.append(inputString);
        return sb.toString();
    }
}
