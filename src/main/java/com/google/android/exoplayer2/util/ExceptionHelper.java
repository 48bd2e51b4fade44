package com.google.android.exoplayer2.util;

/**
 * Looks through an exception and its chain of causes.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * Whether the exception, or one of its causes, is an instance of the given type.
     */
    public static boolean isOrContains(Throwable exception, Class<? extends Throwable> type) {
        Throwable current = exception;
        while (current != null) {
            if (type.isInstance(current)) {
                return true;
            }
            if (current.getCause() == current) {
                return false;
            }
            current = current.getCause();
        }
        return false;
    }
}
