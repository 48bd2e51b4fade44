/*
 * Makes a FrameLayout keep a width-to-height ratio: when the parent fixes the width but not the
 * height, the height becomes an exact size derived from the width. FrameLayout then measures the
 * children against that size. Only the two-argument constructor reads the ratio from XML. With the
 * other constructors it stays 0 and measuring is unchanged.
 */
package com.cylara.commonui.widgets;

import resources.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RatioLayout extends FrameLayout
{
    /**
     * Width divided by height; a value of 0 or below turns the resizing off.
     */
    private float ratio;

    public RatioLayout(@NonNull Context context)
    {
        super(context);
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleables.RatioLayout);
        // A missing attribute yields -1, which disables the ratio.
        ratio = styledAttributes.getFloat(Styleables.RatioLayout_ratio, -1.0f);
        styledAttributes.recycle();
    }

    public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // derive the height from the exact width when the height is not fixed
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY && ratio > 0)
        {
            int newWidth = widthSize - getPaddingLeft() - getPaddingRight();
            // The ratio applies to the content box. Example: width 300 with side padding 10 each
            // gives 280, and ratio 1.5 gives 280 / 1.5 + 0.5 = 187.17, truncated to 187, before
            // vertical padding is added.
            int newHeight = (int) ((float)newWidth / ratio + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
