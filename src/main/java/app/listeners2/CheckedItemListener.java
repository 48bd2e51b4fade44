/*
 * Turns a CompoundButton check-change event into a callback that also carries a position fixed at
 * construction, so one callback can serve many rows.
 */
package app.listeners2;

import android.widget.CompoundButton;

public final class CheckedItemListener implements CompoundButton.OnCheckedChangeListener {

    public CheckedItemListener(OnItemCheckedCallback callback, int position) {

        this.callback = callback;
        this.position = position;
    }

    final OnItemCheckedCallback callback;
    final int position;

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The callback must not be null; the position passed is the one captured when this
        // listener was made.
        callback.onItemChecked(position, buttonView, isChecked);
    }

    public interface OnItemCheckedCallback {

        void onItemChecked(final int position, final CompoundButton buttonView, final boolean isChecked);
    }
}
