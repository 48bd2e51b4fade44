/*
 * A FrameLayout that takes the system window insets itself, keeps a copy of them and passes them
 * to an optional callback. After its children draw, it paints an inset drawable over the four
 * inset strips. fitSystemWindows stores the insets and schedules a redraw. draw paints the strips
 * only when both the insets and the drawable are set. The drawable is registered as a drawable
 * callback only while the view is attached.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class FitSystemWindowFrameLayout extends FrameLayout
{
    /**
     * Reused for every strip on every frame, so draw allocates nothing.
     */
    private Rect insetBounds = new Rect();
    private Rect systemInsets;
    private Drawable insetBackground;
    private OnInsetsCallback insetsCallback;

    public FitSystemWindowFrameLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        //do nothing
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (systemInsets != null && insetBackground != null)
        {
            // Translating by the scroll offset pins the strips to the visible area instead of the
            // scrolled content. Restoring to the save count keeps the translation from affecting
            // later drawing.
            int saveCount = canvas.save();
            canvas.translate(getScrollX(), getScrollY());

            // The top and bottom strips span the full width, and the side strips fill only the
            // height between them, so no corner is painted twice. Example: at 1080x1920 with a top
            // inset of 60 and a bottom inset of 120, the top strip covers 0..60 and the bottom
            // strip covers 1800..1920.
            insetBounds.set(0, 0, width, systemInsets.top);
            insetBackground.setBounds(insetBounds);
            insetBackground.draw(canvas);

            insetBounds.set(0, height - systemInsets.bottom, width, height);
            insetBackground.setBounds(insetBounds);
            insetBackground.draw(canvas);

            insetBounds.set(0, systemInsets.top, systemInsets.left, height - systemInsets.bottom);
            insetBackground.setBounds(insetBounds);
            insetBackground.draw(canvas);

            insetBounds.set(width - systemInsets.right, systemInsets.top, width, height - systemInsets.bottom);
            insetBackground.setBounds(insetBounds);
            insetBackground.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets)
    {
        // Copied, so later changes to the passed Rect do not alter the stored insets.
        systemInsets = new Rect(insets);
        // The view draws itself only when there is a drawable to paint; otherwise drawing stays
        // skipped.
        setWillNotDraw(insetBackground == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null)
        {
            insetsCallback.onInsetsChanged(insets);
        }
        // Returning true marks the insets as consumed by this view.
        return true;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (insetBackground != null)
        {
            // Lets invalidation from the drawable redraw this view. The callback is cleared on
            // detach so the drawable no longer refers to the view.
            insetBackground.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (insetBackground != null)
        {
            insetBackground.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback callback)
    {
        insetsCallback = callback;
    }

    public interface OnInsetsCallback
    {
        void onInsetsChanged(Rect insets);
    }
}
