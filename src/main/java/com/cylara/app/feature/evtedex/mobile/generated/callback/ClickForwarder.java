/*
 * Adapts a view click listener to a shared handler: each instance keeps a fixed id and, on every
 * click, passes that id and the clicked view to the handler.
 */
package com.cylara.app.feature.evtedex.mobile.generated.callback;

public final class ClickForwarder implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int clickId;

    public ClickForwarder(ClickHandler handler, int clickId) {
        this.handler = handler;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View view) {
        handler.handleClick(clickId, view);
    }

    public interface ClickHandler {
        public void handleClick(int callbackId, android.view.View view);
    }
}
