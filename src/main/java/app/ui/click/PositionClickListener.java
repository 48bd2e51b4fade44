/*
 * Click listener that reports a fixed list position, captured at construction, together with the
 * clicked view to a callback, so one callback can serve many rows.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onPositionClicked(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public PositionClickListener(final ClickCallback callback, final int position) {
       this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClicked(position, v);
    }
}
