package consent.ui.resources;

/**
 * Two int codes set in a static block rather than at declaration.
 */
public class LoaderConstants {
    public static final int FIRST_CODE;
    public static final int SECOND_CODE;

    // Assigned here so the values are not inlined as compile-time constants.
    static {
        FIRST_CODE = 0x152;
        SECOND_CODE = 0x165;
    }
}
