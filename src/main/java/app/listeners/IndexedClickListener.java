/*
 * Adapts a per-item click handler to View.OnClickListener by fixing an item position at
 * construction and passing it, with the clicked view, to ClickHandler.onItemClick on each click.
 */
package app.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final ClickHandler handler;
    final int position;

    public IndexedClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position, v);
    }

    public interface ClickHandler {
        void onItemClick(int position, View v);
    }

}
