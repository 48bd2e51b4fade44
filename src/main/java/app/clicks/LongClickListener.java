/*
 * Passes long clicks to a LongClickHandler with the position fixed when the listener was built. It
 * returns the handler's result, so the handler decides whether the long click counts as consumed.
 */
package app.clicks;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    final LongClickHandler handler;
    final int position;

    public LongClickListener(LongClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return handler.handleLongClick(position, v);
    }

    public interface LongClickHandler {
        boolean handleLongClick(int position, View v);
    }
}
