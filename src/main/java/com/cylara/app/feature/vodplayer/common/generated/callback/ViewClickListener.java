/*
 * Adapts Android's View.OnClickListener to a shared ClickCallback. Each instance stores an integer
 * id fixed at construction and forwards every click to the callback along with that id, so one
 * callback can serve many views and tell them apart.
 */
package com.cylara.app.feature.vodplayer.common.generated.callback;

public final class ViewClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        this.listener.handleClick(this.viewId, view);
    }
    final com.cylara.app.feature.vodplayer.common.generated.callback.ViewClickListener.ClickCallback listener;
    final int viewId;
    public ViewClickListener(com.cylara.app.feature.vodplayer.common.generated.callback.ViewClickListener.ClickCallback listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }
    public interface ClickCallback {
        void handleClick(int viewId, android.view.View view);
    }
}
