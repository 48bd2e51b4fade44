/*
 * Extends SeekBar to draw a small white square on the track at each ad break's start percentage.
 * On TV-class devices, the thumb stays hidden until the bar has focus. While auto-scrubbing is on,
 * each setProgress call moves an attached trick-play preview so it sits centered above the thumb.
 * Turning auto-scrubbing off hides both the preview and the thumb.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.cylara.commonui.widgets.trickplay.TrickPlayView;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import app.config5.DeviceType;

/**
 * SeekBar with slot in timeline to indicate where AdBreak is
 */
public class Scrubber extends SeekBar {

    /**
     * Read only in onDraw; while null, no ad-break markers are drawn.
     */
    private AdBreakCollection adBreakCollection;
    private TrickPlayView trickPlayView;
    /**
     * When false, updateTrickPlayPosition leaves the trick-play view untouched.
     */
    private boolean autoScrubbing;

    public Scrubber(Context context) {
        super(context);
        initFocusBehavior();
    }

    private void initFocusBehavior() {
        // On TV, the thumb will NOT be visible until SeekBar gets focus, then it will be visible
        if (DeviceType.getInstance().isTvOrAmazonTablet()) {
            // A later setMax call resets this step to 10.
            setKeyProgressIncrement(1);
            // mutate() gives this bar its own drawable state, so the alpha change does not leak to
            // other views sharing the thumb drawable.
            getThumb().mutate().setAlpha(0);
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        getThumb().mutate().setAlpha(255);
                    } else {
                        getThumb().mutate().setAlpha(0);
                    }
                    requestLayout();
                }
            });
        }
    }

    private void updateTrickPlayPosition() {
        if (trickPlayView == null || !autoScrubbing) {
            return;
        }
        trickPlayView.setAlpha(0);
        // The view is made VISIBLE but transparent so it gets measured. Until it has a width it
        // stays invisible, and the next progress change places it.
        trickPlayView.setVisibility(View.VISIBLE);
        if (trickPlayView.getWidth() <= 0) {
            return;
        }
        Point ptThumb = getThumbPositionOnScreen();
        int x = ptThumb.x - trickPlayView.getWidth() / 2;
        // The screen y is the bar's top edge, so this puts the preview's bottom edge 10px above
        // the bar.
        int y = ptThumb.y - trickPlayView.getHeight() - 10; // 10px gap
        trickPlayView.setX(x);
        trickPlayView.setY(y);
        trickPlayView.setAlpha(1);
    }

    private Point getThumbPositionOnScreen() {
        int[] seekBarPos = new int[2];
        getLocationOnScreen(seekBarPos);
        int x = seekBarPos[0];
        int y = seekBarPos[1];

        // calculate based on pixels of the track
        int pixels = getWidth() - getPaddingLeft() - getPaddingRight();
        // Multiplication comes before the integer division. For example, width 1000 with 50px
        // padding on each side gives 900 track pixels, and progress 30 of max 100 gives 50 + 270 =
        // 320. A max of zero throws ArithmeticException.
        x += getPaddingLeft() + pixels * getProgress() / getMax();
        return new Point(x, y);
    }

    public AdBreakCollection getAdBreakCollection() { return adBreakCollection; }

    public TrickPlayView getTrickPlayView() {
        return trickPlayView;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (adBreakCollection != null) {
            float width = getWidth();
            float height = getHeight();

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            int paddingRight = getPaddingRight();
            int paddingLeft = getPaddingLeft();
            for (AdBreak ab : adBreakCollection.getAdBreaks()) {
                // For example, start 25% on a 1000px bar with 50px paddings gives x = 50 + 0.25 *
                // 900 = 275. Each marker is a 6x6 square centered vertically on that x.
                float x = paddingLeft + ((float) ab.getStartPercentage() / 100f * (width - paddingRight - paddingLeft));
                Rect rect = new Rect( (int)x - 3, (int)height/2 - 3, (int)x + 3, (int)height/2 + 3 );
                canvas.drawRect(rect, paint);
            }
        }

    }

    public void setAdBreakCollection(AdBreakCollection adBreakCollection) {this.adBreakCollection = adBreakCollection; }

    public void setAutoScrubbing(boolean autoScrubbing) {
        this.autoScrubbing = autoScrubbing;
        if (autoScrubbing) {
            getThumb().mutate().setAlpha(255);
        } else {
            // hide thumb and trick play view
            if (trickPlayView != null) {
                trickPlayView.setVisibility(View.GONE);
                trickPlayView.setAlpha(0f);
            }
            getThumb().mutate().setAlpha(0);
        }
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        // Every call sets the key step to 10, replacing the TV step of 1.
        setKeyProgressIncrement(10);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs on every progress change, whether it comes from the user or from code.
        updateTrickPlayPosition();
    }

    public void setTrickPlayView(TrickPlayView trickPlayView) {
        this.trickPlayView = trickPlayView;
        if (trickPlayView != null) {
            // The view starts hidden, and only updateTrickPlayPosition shows it again.
            trickPlayView.setVisibility(GONE);
        }
    }

    public Scrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusBehavior();
    }

    public Scrubber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusBehavior();
    }
}
