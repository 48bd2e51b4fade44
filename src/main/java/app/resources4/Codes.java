package app.resources4;

import app.resources3.BR;

/**
 * Holds four int codes that are set in a static block, so callers read them at runtime rather than
 * having them inlined.
 */
public class Codes {

    public static final int FIRST_CODE;
    public static final int SECOND_CODE;

    public static final int THIRD_CODE;

    public static final int FOURTH_CODE;

    // The variable ids that the visibility bindings of app.ui.components dispatch on.
    public static final int VISIBLE = BR.visible;
    public static final int IS_VISIBLE = BR.isVisible;
    public static final int ALPHA = BR.alpha;
    public static final int FLAG = BR.flag;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // These are not constant expressions, so they cannot be used as switch case labels.
        FIRST_CODE = 160;
        SECOND_CODE = 241;
        THIRD_CODE = 242;
        FOURTH_CODE = 364;
    }
}
