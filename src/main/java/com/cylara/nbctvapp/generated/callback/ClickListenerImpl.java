/*
 * Adapts a click into a callback that also receives a fixed view id, so one callback can handle
 * clicks from several views and tell them apart by that id.
 */
package com.cylara.nbctvapp.generated.callback;

public final class ClickListenerImpl implements android.view.View.OnClickListener {
    final com.cylara.nbctvapp.generated.callback.ClickListenerImpl.ClickCallback callback;
    final int viewId;
    public ClickListenerImpl(com.cylara.nbctvapp.generated.callback.ClickListenerImpl.ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }
    @Override
    public void onClick(android.view.View view) {
        // Passes the id stored at construction, not the clicked view's own id, along with the view
        // itself.
        callback.onViewClicked(viewId, view);
    }

    public interface ClickCallback {
        void onViewClicked(int viewId, android.view.View view);
    }
}
