/*
 * A focus listener that reports each focus gain or loss to a FocusHandler, together with the view
 * and the position fixed at construction. An item that moves needs a new listener.
 */
package app.ui.listener;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    final FocusHandler handler;
    final int position;

    public FocusChangeListener(FocusHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        handler.onItemFocusChange(position, v, hasFocus);
    }

    public interface FocusHandler {
        void onItemFocusChange(int position, View view, boolean hasFocus);
    }

}
