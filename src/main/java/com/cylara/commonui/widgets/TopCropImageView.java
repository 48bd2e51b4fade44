package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An extension to {@link android.widget.ImageView} that scales the image relative to one dimension,
 * preserving aspect ratio (instead of stretching it to fit both dimensions of the ImageView),
 * keeps the top edge of the image aligned with the view and, when the scaled image is wider
 * than the view, crops it from the left.
 * <p/>
 * The matrix is updated in {@link #onDraw(Canvas)}, {@link #onLayout(boolean, int, int, int, int)}
 * and {@link #setFrame(int, int, int, int)}.
 */
public class TopCropImageView extends AppCompatImageView
{
	
	/**
	 * Update the matrix to modify the scale and translation of the ImageView drawable.
	 *
	 * NOTE: image will scale relative to height (top) when ImageView dimension wider than drawable aspect ration.
	 */
	private void updateTopCropMatrix()
	{
        Matrix matrix = getImageMatrix();
        // Size of the content box inside the padding; the drawable is placed relative to it.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // With no drawable the matrix is not changed.
        if (getDrawable() == null) {
            return;
        }
        
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();

        // Cross-multiplying compares aspect ratios without division. A 400x200 image in a 100x100
        // view scales by 0.5 to 200x100 and is shifted left by 100.
        float scale = intrinsicWidth * viewHeight > intrinsicHeight * viewWidth ?
                // the image is wider than the view
                (float)viewHeight / (float)intrinsicHeight :
                // otherwise fit the image to the view width
                (float)viewWidth / (float)intrinsicWidth;

        float scaledWidth = scale * intrinsicWidth;
        matrix.setScale(scale, scale);

        // Shift the image left when the scaled width exceeds the view width:
        if (scaledWidth > viewWidth) {
            matrix.postTranslate(-(scaledWidth - viewWidth), 0);
        }

        // Assign the Matrix
        setImageMatrix(matrix);
    }

	/**
	 * Calling the super method and updating the matrix before any drawing procedure.
	 * 
	 * @see ImageView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Updating before each draw keeps the matrix current when the drawable changes without a
		// new layout.
		updateTopCropMatrix();
		// Call super
		super.onDraw(canvas);
	}

	public TopCropImageView(Context context)
	{
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public TopCropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public TopCropImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setScaleType(ScaleType.MATRIX);
	}

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Update the matrix after the layout has been done:
        updateTopCropMatrix();
    }

    /**
	 * Override so we can update the matrix when the frame for the
	 * {@link ImageView} is being set.
	 * 
	 * @see ImageView#setFrame(int, int, int, int)
	 */
	@Override
	protected boolean setFrame(int l, int t, int r, int b)
	{
		// This is computed before super applies the new frame, so it uses the old size; onLayout
		// and onDraw correct it.
		updateTopCropMatrix();
		return super.setFrame(l, t, r, b);
	}
}
