package app.resources19;

/**
 * Contains constant values used for consistent layout values
 */
public class LayoutConstants {

    /**
     * Default width for components
     */
    public static final int DEFAULT_WIDTH;

    /**
     * Default height for components
     */
    public static final int DEFAULT_HEIGHT;

    static {
        // Because the values are set in a static block, these are not compile-time constants. Java
        // will not inline them, and they cannot be used as switch labels.
        DEFAULT_WIDTH = 211;
        DEFAULT_HEIGHT = 330;
    }
}
