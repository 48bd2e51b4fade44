/*
 * Holds one fixed integer, assigned once in a static initializer.
 */
package app.resources6;

public class Config {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 275;
    }

}
