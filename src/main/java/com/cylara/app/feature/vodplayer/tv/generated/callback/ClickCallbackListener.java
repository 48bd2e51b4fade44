package com.cylara.app.feature.vodplayer.tv.generated.callback;

/**
 * A click listener that forwards each click to a handler together with the id it was created with.
 */
public final class ClickCallbackListener implements android.view.View.OnClickListener {
    /**
     * The handler receives every click; it must be non-null or onClick throws.
     */
    final ClickHandler handler;
    final int viewId;

    public ClickCallbackListener(ClickHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    /**
     * Receives clicks together with the id of the listener that caught them.
     */
    public interface ClickHandler {

        /**
         * @param viewId The id the listener was created with.
         * @param view The source of the event.
         */
        public void handleClick(int viewId, android.view.View view);
    }

    @Override
    public void onClick(android.view.View view) {
        // The stored id, not the view's own id, is passed on, so one handler can tell several
        // listeners apart.
        handler.handleClick(viewId, view);
    }
}
