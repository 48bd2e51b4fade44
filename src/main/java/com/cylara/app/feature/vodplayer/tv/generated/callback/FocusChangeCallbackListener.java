package com.cylara.app.feature.vodplayer.tv.generated.callback;

/**
 * A focus change listener that forwards each change to a handler together with the id it was created with.
 */
public final class FocusChangeCallbackListener implements android.view.View.OnFocusChangeListener {
    /**
     * The handler receives every focus change, both gained and lost; it must be non-null or the
     * callback throws.
     */
    final FocusChangeHandler handler;
    final int viewId;

    public FocusChangeCallbackListener(FocusChangeHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    /**
     * Receives focus changes together with the id of the listener that caught them.
     */
    public interface FocusChangeHandler {

        /**
         * @param viewId The id the listener was created with.
         * @param view The source of the event.
         * @param hasFocus Whether the view now has focus.
         */
        public void handleFocusChange(int viewId, android.view.View view, boolean hasFocus);
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        // Passes the id given at construction, letting one handler serve several views and branch
        // on that id.
        handler.handleFocusChange(viewId, view, hasFocus);
    }
}
