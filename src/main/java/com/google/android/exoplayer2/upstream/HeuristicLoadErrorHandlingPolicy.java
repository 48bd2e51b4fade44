/*
 * Treats socket timeouts, as found by ExceptionHelper.isOrContains, as eligible for fallback;
 * every other exception is judged by the default policy's rules.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.ExceptionHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class HeuristicLoadErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override
    protected boolean isEligibleForFallback(final IOException exception) {
        if (ExceptionHelper.isOrContains(exception, SocketTimeoutException.class)) {
            return true;
        } else {
            return super.isEligibleForFallback(exception);
        }
    }
}
