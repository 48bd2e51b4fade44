/*
 * Builds a string of n characters, each drawn independently from 26 uppercase letters and 10
 * digits using SecureRandom; n of zero or less yields an empty string.
 */
package com.cylara.authentication.UtilsHelper;

import java.security.SecureRandom;
import java.util.Random;

public class RandomString {
    static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

    public static String generate(int n) {
        StringBuilder builder = new StringBuilder();
        Random random = new SecureRandom();

        int index;
        for(int i = 0; i < n; ++i) {
            index = random.nextInt(alphabet.length());
            char randomChar = alphabet.charAt(index);
            builder.append(randomChar);
        }

        return builder.toString();
    }
}
