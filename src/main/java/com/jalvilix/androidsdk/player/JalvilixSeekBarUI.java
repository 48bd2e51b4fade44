/*
 * A horizontal seek bar built from an inflated layout with four parts: a fill, a secondary track,
 * a thumb and an ad-marker holder. Progress is kept as a float clamped to 0–100. It is drawn by
 * scaling the fill's width from its left edge and moving the thumb to the same fraction of the
 * fill's width. Touches on the layout set progress and report start, change and stop events to the
 * listener. While a drag is in progress, outside setProgress calls are ignored. Ad markers are
 * percentage positions turned into image views, and both progress and markers are re-applied after
 * each size change.
 */
package com.jalvilix.androidsdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;

public class JalvilixSeekBarUI extends RelativeLayout implements JalvilixSeekBar {
    private static final String TAG = "JalvilixSeekBarUI";

    /**
     * Weakly held. When it has been cleared, onSizeChanged and setAdMarkers log an error and do
     * nothing.
     */
    private WeakReference<Context> contextRef;
    private double[] adMarkers;
    private float progress = 0;
    private SeekBarListener listener;
    private boolean tracking = false;
    /**
     * Indexed by SeekBarPart ordinal, so the array length follows the enum. Entries are filled in
     * initViews.
     */
    private View[] views = new View[SeekBarPart.count()];
    private RelativeLayout.LayoutParams markerLayoutParams = null;

    private enum SeekBarPart {
        PROGRESS,
        SECONDARY_PROGRESS,
        THUMB,
        MARKER_HOLDER;

        public static int count() {
            return SeekBarPart.values().length;
        }
    }

    public JalvilixSeekBarUI(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void onProgressChangeEvent(float progress) {
        if (listener != null)
            listener.onProgressChangeEvent(progress);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The redraw is posted to the main looper 50 ms later, so it reads the view widths at that
        // time rather than now.
        final Context ctx = contextRef.get();
        if (ctx != null) {
            Handler mhandler = new Handler(ctx.getMainLooper());
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateView(SeekBarPart.PROGRESS, progress, false);
                    // Passes the stored markers back in, which re-lays them out against the new
                    // track width. Before any markers were set this is null, and the call returns
                    // early.
                    setAdMarkers(adMarkers);
                }
            }, 50);
        } else {
            AnvtLog.e(TAG, "Context is released. onSizeChanged() fails. ");
        }
    }

    @Override
    public void onStartTrackTouchEvent() {
        if (listener != null)
            listener.onStartTrackTouchEvent();
    }

    @Override
    public void onStopTrackTouchEvent(float progress) {
        if (listener != null)
            listener.onStopTrackTouchEvent(progress);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            tracking = true;
            onStartTrackTouchEvent();
            seekToTouch(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            seekToTouch(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Reports the last value set by seekToTouch. Tracking is cleared only after that, so
            // outside updates stay blocked until the drag ends.
            onStopTrackTouchEvent(this.progress);
            tracking = false;
        }
        // Returning true consumes the gesture, so this listener keeps receiving the MOVE and UP
        // events that follow a DOWN.
        return true;
    }

    @Override
    public void setAdMarkers(double[] adMarkers) {
        Context ctx = contextRef.get();
        if (ctx == null) {
            AnvtLog.e(TAG, "Context is released. setAdMarkers() fails. ");
            return;
        }

        // A null array keeps the existing markers and the stored array unchanged.
        if (adMarkers == null)
            return;

        this.adMarkers = adMarkers;
        RelativeLayout markerHolder = (RelativeLayout) views[SeekBarPart.MARKER_HOLDER.ordinal()];
        markerHolder.removeAllViews();
        // Markers are percentages of the secondary track's width. For example, with a 400 px
        // track, one percent is 4 px, so a marker at 25 is placed at x = 100.
        float widthSizeOfOnePercent = (float) (views[SeekBarPart.SECONDARY_PROGRESS.ordinal()].getWidth() / 100.0);
        if (markerLayoutParams == null) {
            // Created once and shared by every marker view.
            markerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            markerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }

        for (double adMarker : adMarkers) {
            ImageView marker = new ImageView(ctx);
            marker.setLayoutParams(markerLayoutParams);
            marker.setImageResource(R.drawable.ad_marker);
            marker.setX((float) (adMarker * widthSizeOfOnePercent));
            markerHolder.addView(marker);
        }
    }

    @Override
    public void setJalvilixSeekBarUIListener(SeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProgress(float progress) {
        setProgressInternal(progress, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void setProgressDrawable(Drawable d) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            views[SeekBarPart.PROGRESS.ordinal()].setBackgroundDrawable(d);
        } else {
            views[SeekBarPart.PROGRESS.ordinal()].setBackground(d);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setSecondaryProgressDrawable(Drawable d) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            views[SeekBarPart.SECONDARY_PROGRESS.ordinal()].setBackgroundDrawable(d);
        } else {
            views[SeekBarPart.SECONDARY_PROGRESS.ordinal()].setBackground(d);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setThumbDrawable(Drawable d) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            views[SeekBarPart.THUMB.ordinal()].setBackgroundDrawable(d);
        } else {
            views[SeekBarPart.THUMB.ordinal()].setBackground(d);
        }
    }

    private void initViews(Context context) {
        contextRef = new WeakReference<>(context);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.seekbar, null);
        views[SeekBarPart.PROGRESS.ordinal()] = view.findViewById(R.id.progress);
        views[SeekBarPart.SECONDARY_PROGRESS.ordinal()] = view.findViewById(R.id.secondaryProgress);
        views[SeekBarPart.THUMB.ordinal()] = view.findViewById(R.id.thumb);
        views[SeekBarPart.MARKER_HOLDER.ordinal()] = view.findViewById(R.id.markerHolder);

        View fillView = views[SeekBarPart.PROGRESS.ordinal()];
        // A left pivot makes setScaleX shrink the fill toward its left edge, so it grows from left
        // to right.
        fillView.setPivotX(0);
        fillView.setPivotY(0);
        View secondaryView = views[SeekBarPart.SECONDARY_PROGRESS.ordinal()];
        secondaryView.setPivotX(0);
        secondaryView.setPivotY(0);
        // The touch listener is on the inflated layout, so touch x is measured against that layout
        // while seekToTouch divides by the fill's width.
        view.setOnTouchListener(this);
        this.addView(view);
    }

    public JalvilixSeekBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixSeekBarUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Clamps to 0–100 and returns true only when the stored value changes. For example, at 100 a
     * touch giving 130 clamps to 100 and returns false, so nothing is redrawn or reported.
     */
    private boolean updateProgress(float progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;

        if (progress != this.progress) {
            this.progress = progress;
            return true;
        }

        return false;
    }

    /**
     * The scale is progress/100, so 40 gives 0.4. getWidth ignores the scale, so with a 300 px
     * fill at 40 the thumb moves to x = 120.
     */
    private synchronized void updateView(SeekBarPart part, float progress, boolean fromTouch) {
        View view = views[part.ordinal()];
        if (view != null) {
            float measuredPercentage = progress / 100.0F;
            view.setScaleX(measuredPercentage);
            if (part == SeekBarPart.PROGRESS) {
                positionView(view.getWidth(), SeekBarPart.THUMB, measuredPercentage);
            }
            // Only touch-driven changes are forwarded as progress-change events. Calls to
            // setProgress update the view without notifying the listener.
            if (fromTouch)
                onProgressChangeEvent(this.progress);
        }
    }

    private void positionView(int parentWidth, SeekBarPart part, float measuredPercentage) {
        View view = views[part.ordinal()];
        if (view != null) {
            view.setX(parentWidth * measuredPercentage);
        }
    }

    private void setProgressInternal(float progress, boolean fromTouch) {
        // While a drag is being tracked, progress set from outside is dropped, so the thumb does
        // not jump away from the finger.
        if (tracking && !fromTouch)
            return;

        if (updateProgress(progress)) {
            updateView(SeekBarPart.PROGRESS, this.progress, fromTouch);
        }
    }

    private void seekToTouch(MotionEvent event) {
        int width = views[SeekBarPart.PROGRESS.ordinal()].getWidth();
        // The touch x over the fill's width gives the percentage. For example, x = 150 on a 300 px
        // fill gives 50.
        if (updateProgress((event.getX() / width) * 100)) {
            updateView(SeekBarPart.PROGRESS, this.progress, true);
        }
    }
}
