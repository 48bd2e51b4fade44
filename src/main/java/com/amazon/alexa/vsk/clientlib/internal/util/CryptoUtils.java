/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, two characters per byte.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    public static String md5(final String hashString) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(hashString.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF makes a signed byte 0..255, so -1 gives ff, not ffffffff.
                String hex = Integer.toHexString(b & 0xFF);
                // Bytes below 16 yield one digit, so 10 becomes 0a.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }
}
