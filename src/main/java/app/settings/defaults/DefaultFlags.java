package app.settings.defaults;

/**
 * Default flag values.
 */
public final class DefaultFlags {
    /**
     * Boxed Boolean constant so callers needing an object get the same cached false instance.
     */
    public static final Boolean DEFAULT_FALSE = false;
}
