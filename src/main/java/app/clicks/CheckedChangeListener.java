/*
 * Turns a compound button's check-change callback into a call on a shared handler. Each call
 * carries the position fixed when the listener was built, so one handler can serve many buttons
 * and tell them apart by that index.
 */
package app.clicks;

import android.widget.CompoundButton;

public final class CheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler handler;
    final int position;

    public CheckedChangeListener(CheckedChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler.handleCheckedChange(position, buttonView,
                isChecked);
    }

    public interface CheckedChangeHandler {
        void handleCheckedChange(int position, CompoundButton buttonView, boolean isChecked);
    }
}
