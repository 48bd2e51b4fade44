/*
 * Two final ints set once in a static block, so javac never inlines them.
 */
package app.ids2;

public class CodeConstants {

    public static final int firstCode;
    public static final int secondCode;

    static {
        firstCode = 178;
        secondCode = 237;
    }
}
