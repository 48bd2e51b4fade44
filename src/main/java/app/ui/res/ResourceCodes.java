/*
 * Holds a single int, code, which class initialization sets to 209.
 */
package app.ui.res;

public class ResourceCodes {
    public static final int code;

    static {
        code = 209;
    }
}
