// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// seek bar the control bar drives, and the listener that hears the user move it.
package com.jalvilix.androidsdk.player;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface JalvilixSeekBar extends View.OnTouchListener {
    interface SeekBarListener {
        void onProgressChangeEvent(float progress);

        void onStartTrackTouchEvent();

        void onStopTrackTouchEvent(float progress);
    }

    void onProgressChangeEvent(float progress);

    void onStartTrackTouchEvent();

    void onStopTrackTouchEvent(float progress);

    void setAdMarkers(double[] adMarkers);

    void setJalvilixSeekBarUIListener(SeekBarListener listener);

    void setProgress(float progress);

    void setProgressDrawable(Drawable d);

    void setSecondaryProgressDrawable(Drawable d);

    void setThumbDrawable(Drawable d);
}
