/*
 * String checks and conversions: null-safe comparison, character-class and length tests for
 * password-style input, query parameter parsing from URLs, defaults for empty values, and small
 * formatting helpers. The length limits and the "None" label are public static fields, so changing
 * one changes every check that reads it.
 */
package app.config5;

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

public class StringUtils
{
    /**
     * Shared by canEncodeAscii, which is true only when every char falls in the 7-bit US-ASCII
     * set.
     */
    static CharsetEncoder asciiEncoder =
            Charset.forName("US-ASCII").newEncoder(); // or "ISO-8859-1" for ISO Latin 1
    public static int minLength = 10;  //inclusive
    public static int maxLength = 256; //exclusive
    /**
     * Used by isLengthInSoftRange: 5 inclusive up to 50 exclusive.
     */
    public static int softMinLength = 5;
    public static int softMaxLength = 50;
    /**
     * Returned by intOrNullLabel in place of -1.
     */
    public static String nullLabel = "None";

    public static boolean equalsNullSafe(String str1, String str2)
    {
        // Two nulls count as equal, and a null str1 with a non-null str2 is false.
        // equalsIgnoreCase also returns false for a null str2, and it makes "ABC" equal to "abc".
        if (str1 == null)
        {
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }


    public static boolean hasLetter(@NonNull String text)
    {
        // Only ASCII letters count, so "123é" gives false.
        return text.matches(".*[a-zA-Z]+.*");
    }

    public static boolean hasDigit(@NonNull String text)
    {
        return text.matches(".*[0-9]+.*");
    }

    public static boolean containsPassword(@NonNull String text)
    {
        return text.toLowerCase().contains("password");
    }

    public static boolean containsUnsafeChar(@NonNull String text)
    {
        // A plain space also counts as unsafe, so "a b" gives true.
        return text.toLowerCase().contains(">")
                || text.toLowerCase().contains("<")
                || text.toLowerCase().contains("&")
                || text.toLowerCase().contains(" ");
    }

    public static ArrayList<String> uppercaseLetters()
    {
        return charRange('A', 'Z');
    }

    private static ArrayList<String> charRange(Character start, Character end)
    {
        ArrayList<String> collector = new ArrayList<>();
        // Both ends are included: 'A' to 'Z' yields 26 one-letter strings, and '0' to '9' yields
        // 10.
        for (char c = start; c <= end; c++)
        {
            collector.add(String.valueOf(c));
        }
        return collector;
    }


    public static String lastPathSegment(String url)
    {
        String pattern = ".*/([^/?]+).*";

        return url.replaceFirst(pattern, "$1");
    }

    public static ArrayList<String> digits()
    {
        return charRange('0', '9');
    }

    /**
     * Returns null when the param is absent, has no value or the url is malformed.
     */
    public static String getQueryParam(String param, String url)
    {
        String output = null;
        try
        {
            // Keys are compared after URL decoding, so the param "a b" matches "a+b" or "a%20b" in
            // the url.
            final Map<String, String> map = StringUtils.parseQueryParams(url);
            if (map.containsKey(param))
            {
                output = map.get(param);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        return output;
    }

    public static String intOrNullLabel(int value)
    {
        // -1 is also what parseIntOrMinusOne returns for non-numeric text, so such input is shown
        // as nullLabel here.
        return value == -1
                ? nullLabel : String.valueOf(value);
    }

    /**
     * Later duplicate keys overwrite earlier ones, and insertion order is kept. A url without a
     * query gives an empty map. A pair without "=" maps its key to null.
     */
    public static Map<String, String> parseQueryParams(String url) throws UnsupportedEncodingException, MalformedURLException
    {
        final Map<String, String> params = new LinkedHashMap<>();
        // A url without a protocol, such as "example.com/?a=1", throws MalformedURLException here.
        final URL urlObj = new URL(url);
        final String query = urlObj.getQuery();
        if (query == null)
        {
            return params;
        }
        for (String param : query.split("&"))
        {
            // Only the first "=" splits a pair, so "a=b=c" maps "a" to "b=c".
            int index = param.indexOf("=");
            if (index == -1)
            {
                // URLDecoder also turns "+" into a space, in keys and in values alike.
                params.put(URLDecoder.decode(param, "UTF-8"), null);
                continue;
            }
            String key = URLDecoder.decode(param.substring(0, index), "UTF-8");
            String value = URLDecoder.decode(param.substring(index + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }


    public static String defaultIfEmpty(String possibleString, String defaultString)
    {
        // Null, "" and the text "null" all return the default.
        if (isEmptyOrNullLiteral(possibleString))
        {
            return defaultString;
        }
        return possibleString;
    }


    public static String defaultOrUpper(String possibleString, String defaultString)
    {
        if (isEmptyOrNullLiteral(possibleString))
        {
            return defaultString;
        }
        // Uppercasing uses the device's default locale.
        return possibleString.toUpperCase();
    }

    public static boolean emailLocalPartMatches(@Nullable String email, @NonNull String value)
    {
        boolean success = false;
        if (!TextUtils.isEmpty(email))
        {
            int localPartEndIndex = email.indexOf("@");
            localPartEndIndex = localPartEndIndex == -1 ? email.length() : localPartEndIndex;
            String localPart = email.substring(0, localPartEndIndex);
            success = value.contains(localPart);
        }
        return success;
    }


    /**
     * The match on "null" is case-sensitive, so "NULL" is not treated as empty.
     */
    @Deprecated
    public static boolean isEmptyOrNullLiteral(String string)
    {
        // the literal text "null" counts as empty too
        return TextUtils.isEmpty(string)
                || string.equals("null");
    }

    public static boolean isNullOrEmpty(String string)
    {
        // Unlike isEmptyOrNullLiteral, this treats the text "null" as non-empty.
        return string == null || string.isEmpty();
    }

    public static boolean startsWithWhitespace(String message)
    {
        // An empty string gives false and a null one throws; any Character.isWhitespace char
        // counts, including tabs and line breaks.
        if (message.length() > 0)
        {
            return Character.isWhitespace(message.charAt(0));
        }
        return false;
    }

    public static boolean endsWithWhitespace(String message)
    {
        // Applies the same rule to the last char; "" gives false.
        if (message.length() > 0)
        {
            return Character.isWhitespace(message.charAt(message.length() - 1));
        }
        return false;
    }

    public static boolean isNumeric(String text)
    {
        // The null/empty check must come first because isDigitsOnly reports "" as all digits;
        // isDigitsOnly rejects signs, so "-5" and "1.5" are false.
        return !isNullOrEmpty(text) && TextUtils.isDigitsOnly(text);
    }


    public static boolean isLengthOutOfRange(String password)
    {
        // With the default limits, lengths 10 through 255 pass, while 9 and 256 are out of range.
        return password.length() < minLength
                || password.length() >= maxLength;
    }

    public static boolean canEncodeAscii(CharSequence charSequence)
    {
        return asciiEncoder.canEncode(charSequence);
    }

    public static boolean isLengthInSoftRange(String password)
    {
        // With the default limits, lengths 5 through 49 are in range.
        return password.length() >= softMinLength && password.length() < softMaxLength;
    }

    public static int parseIntOrMinusOne(String number)
    {
        // All-digit text beyond the int range, such as "3000000000", passes isNumeric, but
        // parseInt then throws NumberFormatException.
        return isNumeric(number)
                ? Integer.parseInt(number) : -1;
    }

    public static String padLeftZeros(String inputString, int length)
    {
        int inputStringLength = inputString.length();

        StringBuffer stringBuffer = new StringBuffer();
        // The loop runs (length minus input length) times, so "42" with 5 gives "00042"; an input
        // already at or past the length comes back unchanged.
        for (int i = 0; i < length - inputStringLength; i++)
        {
            stringBuffer.append("0");
        }
        stringBuffer.append(inputString);

        return stringBuffer.toString();
    }
}
