package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

/**
 * String checks of the Alexa client library.
 */
public final class AlexaClientStringUtils {

    private AlexaClientStringUtils() {
    }

    /**
     * True for a null or zero-length string.
     */
    public static boolean isEmpty(final String value) {
        return value == null || value.length() == 0;
    }
}
