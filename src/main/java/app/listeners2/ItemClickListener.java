/*
 * Turns a view click into a callback that also carries the position given at construction, so one
 * callback can serve many items.
 */
package app.listeners2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public ItemClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    final OnItemClickCallback callback;
    final int position;

    @Override
    public void onClick(final View view) {
        callback.onItemClick(position, view);
    }

    public interface OnItemClickCallback {

        void onItemClick(final int position, final View view);
    }
}
