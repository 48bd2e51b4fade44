package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Similar to TopCropImageView but anchors the image to the right side of the view.
 */
public class RightCropImageView extends AppCompatImageView
{
    /**
     * Scales the drawable uniformly and shifts it so its right edge meets the right edge of the
     * padded content box.
     */
    private void updateRightCropMatrix()
    {
        // Get the Matrix, which contains the transformation matrix we use for image resizing
        // and positioning:
        Matrix matrix = getImageMatrix();

        // Calculate the view size without the padding:
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Checked after the sizes are read; with no drawable the current matrix is left as it is.
        if (getDrawable() == null)
            return;

        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();

        // Scale the image relative to its intrinsic height:
        float scale;
        // Compares aspect ratios by cross-multiplying, which avoids division and a zero intrinsic
        // size.
        if (intrinsicWidth * viewHeight > intrinsicHeight * viewWidth)
            scale = (float)viewHeight / (float)intrinsicHeight; // the image is wider than the view
        else
            scale = (float)viewWidth / (float)intrinsicWidth; // otherwise scale by the view width

        float scaledWidth = scale * intrinsicWidth;

        matrix.setScale(scale, scale);

        // Shift the scaled image so that its right edge lines up with the view's right edge:
        matrix.postTranslate(-(scaledWidth - viewWidth), 0);

        // Assign the Matrix
        setImageMatrix(matrix);
    }

    public RightCropImageView(Context context)
    {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public RightCropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public RightCropImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Update the matrix after the layout has been done:
        updateRightCropMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b)
    {
        // Runs before the frame is applied, so getWidth and getHeight still hold the previous
        // size; onLayout recomputes with the new one.
        updateRightCropMatrix();
        return super.setFrame(l, t, r, b);
    }
}
