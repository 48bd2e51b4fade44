/*
 * A RecyclerView whose touch interception can be switched off through setScrollingDisabled, so
 * that while it is disabled the list stops taking gestures away from its children.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DisableableRecyclerView extends RecyclerView
{
    private boolean scrollingDisabled = false;

    public DisableableRecyclerView(Context context)
    {
        super(context);
    }

    public DisableableRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DisableableRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (scrollingDisabled)
        {
            // Not intercepting leaves events with the touched child; events the child does not
            // consume can still reach the list's own onTouchEvent.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setScrollingDisabled(boolean disabled)
    {
        scrollingDisabled = disabled;
    }
}
