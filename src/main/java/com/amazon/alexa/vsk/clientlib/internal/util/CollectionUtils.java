/*
 * Reports true for a null collection as well as an empty one.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
