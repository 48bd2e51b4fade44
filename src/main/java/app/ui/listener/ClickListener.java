/*
 * A click listener that forwards each click, together with the position fixed at construction and
 * the clicked view, to a ClickHandler.
 */
package app.ui.listener;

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
        handler.onItemClick(position, v);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }

}
