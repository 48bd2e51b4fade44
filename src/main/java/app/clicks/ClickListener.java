/*
 * Passes view clicks to a ClickHandler with the position fixed when the listener was built, so one
 * handler can tell many views apart.
 */
package app.clicks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(position, v);
    }

    public interface ClickHandler {
        void handleClick(int click, View v);
    }
}
