package com.cylara.commonui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

/**
 * Draws three dots that swell and brighten one after another, driven by three animators that each
 * cover one third of a cycle and then start the next.
 */
public class ThreeDotLoadingView extends View
{
    private final Paint shadowPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Divisible by three, giving segments of 666 ms.
     */
    private final int defaultDuration = 1998;
    private final int maxAlpha = 255;
    /**
     * Alpha of a resting dot out of 255.
     */
    private final int minAlpha = 54;
    private final float spacingFactor = 0.23f;
    private final float widthFactor = 0.46f;
    private final float sizeScale = 0.6f;

    private float minWidth = 113.0f; // minimum allowed view width in dp
    private float minHeight = 52.0f; // minimum allowed view height in dp
    private final int fadeDuration = 250; // fade in/out duration in milliseconds
    private float density; // screen density
    private float viewWidth, viewHeight; // measured view dimensions
    private float dotSpacing; // spacing between dots and dot radius
    private float dotRadius, minDotRadius; // dot radius
    private float dotOffset; // offset of left and right dots
    private float dot1X, dot2X, dot3X; // dot coordinates (y same for all)
    private float centerY;

    private boolean shadowEnabled; // draw blurred shadows behind the dots
    private int cycleDuration; // configurable loading animation duration
    private int segmentDuration;

    private float dot1Radius, dot2Radius, dot3Radius; // animated dot values
    private int dot1Alpha, dot2Alpha, dot3Alpha; // animated dot values
    private int animatedValue = 0; // time milestone for animation
    private int dot1Phase; // phase of dot start
    private int dot2Phase; // phase of dot start
    private int dot3Phase; // phase of dot start
    private ValueAnimator animator1; // sequencing 3 animators
    private ValueAnimator animator2;
    private ValueAnimator animator3;
    private Interpolator interpolator;

    public ThreeDotLoadingView(Context context)
    {
        super(context);

        density = getResources().getDisplayMetrics().density;
        // initialize geometry
        viewWidth = minWidth * density;
        viewHeight = minHeight * density;
        // Spacing is 23% of the width (0.46 - 0.23); at the minimum width of 113 dp that is about
        // 26 dp, so each dot is about 13 dp in radius.
        dotSpacing = viewWidth * widthFactor - viewWidth * spacingFactor;
        dotRadius = dotSpacing / 2.0f;
        minDotRadius = dotRadius * sizeScale;
        dotOffset = viewWidth * spacingFactor / 2;
        dot1X = dotOffset + dotRadius;
        dot2X = viewWidth / 2.0f;
        dot3X = viewWidth - dotOffset - dotRadius;
        centerY = viewHeight / 2.0f;

        shadowEnabled = true;

        cycleDuration = defaultDuration;
        segmentDuration = cycleDuration / 3;

        dot1Radius = minDotRadius;
        dot2Radius = minDotRadius;
        dot3Radius = minDotRadius;
        dot1Alpha = minAlpha;
        dot2Alpha = minAlpha;
        dot3Alpha = minAlpha;
        animatedValue = 0;

        // Each dot peaks at its phase time and ramps over one segment either side of it, so the
        // peaks fall one segment apart.
        dot1Phase = cycleDuration / 3; // intervals from 0..1/3, 1/3..2/3, 2/3..0
        dot2Phase = cycleDuration / 3 * 2;
        dot3Phase = cycleDuration;

        // Replaced by createAnimators on every size change; these are not chained until then.
        animator1 = ValueAnimator.ofInt(0, segmentDuration);
        animator2 = ValueAnimator.ofInt(segmentDuration, 2 * segmentDuration);
        animator3 = ValueAnimator.ofInt(2 * segmentDuration, cycleDuration);

        interpolator = new AccelerateDecelerateInterpolator();
        init(context, null, 0);
    }

    /**
     * Shared by all three animators; it recomputes every dot from the one current time value.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            animatedValue = (Integer) animation.getAnimatedValue();
            // animation onUpdate calculations of dot radius and alpha:
            dot1Radius = interpolate(dot1Phase, dotRadius, minDotRadius);
            dot2Radius = interpolate(dot2Phase, dotRadius, minDotRadius);
            dot3Radius = interpolate(dot3Phase, dotRadius, minDotRadius);
            dot1Alpha = Math.round(interpolate(dot1Phase, maxAlpha, minAlpha));
            dot2Alpha = Math.round(interpolate(dot2Phase, maxAlpha, minAlpha));
            dot3Alpha = Math.round(interpolate(dot3Phase, maxAlpha, minAlpha));
            // invalidate and initialize for draw:
            invalidate();
        }
    };

    /**
     * Data-binding entry point for the "loading" attribute; it switches without a fade.
     */
    @BindingAdapter("loading")
    public static void setLoading(final ThreeDotLoadingView view, boolean loading)
    {
        if (loading)
        {
            view.showLoading(false);
        }
        else
        {
            view.hideLoading(false);
        }
    }


    /**
     * Size at animatedValue for a dot peaking at phase: full at the phase, falling linearly to
     * minSize one segment either side, and minSize elsewhere. For dot3 (phase 1998, segment 666)
     * end wraps to 666, so times 0..666 are the falling edge of its peak.
     */
    private float interpolate(int phase, float fullSize, float minSize)
    {
        int end = phase + segmentDuration;
        int start = phase - segmentDuration;
        // adjust for animation cycle time, start, end, current
        if (end > cycleDuration)
        {
            // Wraps the window of the last dot past the cycle end back to the start.
            end = end % cycleDuration;
        }
        if (end > start && end > animatedValue &&  animatedValue < start) {
            return minSize;
        }
        else if (end > start && animatedValue > end || animatedValue > end && animatedValue < start) {
            return minSize;
        }

        float curSize = minSize;
        // After the peak, or on the wrapped tail before start, the value ramps down towards end.
        if (animatedValue < start || animatedValue > phase)
        {
            curSize = minSize + (fullSize - minSize)
                    * ((float)(end - animatedValue) / (float) segmentDuration);
        }
        else
        {
            curSize = minSize + (fullSize - minSize)
                    * ((float)(animatedValue - start) / (float) segmentDuration);
        }

        return curSize;
    }

    private void resetDots()
    {
        recomputeDimensions();
        setupPaints();
        createAnimators();
    }

    /**
     * Chains the animators in a loop, 1 to 2 to 3 and back to 1, so the cycle repeats until
     * stopAnimators cancels it.
     */
    private void createAnimators()
    {
        boolean running = animator1.isStarted() || animator2.isStarted() || animator3.isStarted();
        stopAnimators();
        // animator start and end ranges, subsequent values based on cycleDuration
        segmentDuration = cycleDuration / 3;
        animator1 = ValueAnimator.ofInt(0, segmentDuration);
        animator2 = ValueAnimator.ofInt(segmentDuration, 2 * segmentDuration);
        animator3 = ValueAnimator.ofInt(2 * segmentDuration, cycleDuration);
        chainAnimators(animator1, animator2);
        chainAnimators(animator2, animator3);
        chainAnimators(animator3, animator1);
        if (running)
        {
            animator1.start();
        }
    }

    // setup dot parameters
    private void setupDotPaint(Paint dotP)
    {
        dotP.setColor(Color.WHITE);
        dotP.setStyle(Paint.Style.FILL);
        // The blur mask filter needs software rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, dotP);
    }

    private void setupDotShadowPaint(Paint dotP)
    {
        if (!shadowEnabled)
        {
            return;
        }
        dotP.setColor(getResources().getColor(ColorResources.three_dot_loading_view_shadow));
        dotP.setStyle(Paint.Style.FILL);
        dotP.setMaskFilter(new BlurMaskFilter(8 * 2 * density, BlurMaskFilter.Blur.OUTER));

        setLayerType(LAYER_TYPE_SOFTWARE, dotP);
    }

    // chain animations
    private void chainAnimators(@NonNull final ValueAnimator curAnimator, @NonNull final ValueAnimator next)
    {
        // Clears any earlier chain listener so a second call does not start next twice.
        curAnimator.removeAllListeners();
        curAnimator.setDuration(segmentDuration);
        curAnimator.setInterpolator(interpolator);
        curAnimator.removeUpdateListener(updateListener);
        curAnimator.addUpdateListener(updateListener);
        curAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                next.start();
            }
        });
    }

    // call whenever view dimensions change
    private void recomputeDimensions()
    {
        ensureMinWidth();
        ensureMinHeight();
        dotOffset = viewWidth * spacingFactor / 2;
        dotSpacing = viewWidth * widthFactor - viewWidth * spacingFactor;
        // Uses dotSpacing / 2, the same value as dotRadius, so the outer dots sit inside their
        // margins.
        dot1X = dotOffset + dotSpacing / 2.0f;
        dot2X = viewWidth / 2.0f;
        dot3X = viewWidth - dotOffset - dotSpacing / 2.0f;
        centerY = viewHeight / 2.0f;
        dotRadius = dotSpacing / 2.0f;
        minDotRadius = dotRadius * sizeScale;
    }

    /**
     * Handles initialization common to all the constructors and reads
     * the TypedArray values when created from XML.
     * @param defStyleAttr the default style to apply to this view. Zero if none.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr)
    {
        if (attrs != null)
        {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                    CommonUiStyleables.ThreeDotLoadingView, defStyleAttr, /* defStyleRes= */ 0);

            // The fallback below applies to this value too, because the check runs after it is
            // read.
            cycleDuration = styledAttributes.getInt(CommonUiStyleables.ThreeDotLoadingView_duration, defaultDuration);
            shadowEnabled = styledAttributes.getBoolean(CommonUiStyleables.ThreeDotLoadingView_shadow, true);
            minWidth = styledAttributes.getFloat(CommonUiStyleables.ThreeDotLoadingView_minViewWidth, minWidth);
            minHeight = styledAttributes.getFloat(CommonUiStyleables.ThreeDotLoadingView_minViewHeight, minHeight);
            // viewWidth and viewHeight here are still the dp defaults computed by the constructor.
            ensureMinWidth();
            ensureMinHeight();

            styledAttributes.recycle();
        }

        // fall back to the default duration when the configured one is too short
        if (cycleDuration <= 50)
        {
            cycleDuration = defaultDuration;
        }
        // keep the cycle divisible into three equal segments
        cycleDuration -= cycleDuration % 3;
        dot1Phase = cycleDuration / 3;
        dot2Phase = cycleDuration / 3 * 2;
        dot3Phase = cycleDuration;
    }

    private void setupPaints()
    {
        setupDotShadowPaint(shadowPaint1);
        setupDotShadowPaint(shadowPaint2);
        setupDotShadowPaint(shadowPaint3);

        setupDotPaint(dotPaint1);
        setupDotPaint(dotPaint2);
        setupDotPaint(dotPaint3);

        // Sets the whole view to software rendering after the per-paint calls.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void ensureMinHeight()
    {
        // view height must accommodate shadow at minimum
        if (viewHeight < density * minHeight)
        {
            viewHeight = density * minHeight;
        }
        // A height below 46% of the width is reset to the minimum height, which may still be less
        // than that share.
        if (viewHeight < viewWidth * widthFactor)
        {
            viewHeight = density * minHeight;
        }

    }
    private void ensureMinWidth()
    {
        // view width must at least accommodate three dots
        if (viewWidth < density * minWidth)
        {
            viewWidth = density * minWidth;
        }
    }

    private void startAnimation()
    {
        // chaining of the animation sequence is handled by the animator end listeners
        if (animator1.isStarted() || animator2.isStarted() || animator3.isStarted())
        {
            return;
        }
        animator1.start();
    }

    /**
     * Starts the dot animation, optionally fading the loading view in first.
     */
    public void showLoading(boolean animate)
    {
        if (animate)
        {
            // Fade in animation
            setAlpha(0.f);
            animate().alpha(1.0F).setDuration(fadeDuration).withEndAction(new Runnable()
            {
                @Override
                public void run()
                {
                    startAnimation();
                }
            }).start();

        }
        // kick off the dot animation through the view's message queue
        else
        {
            // Posting delays the start until after the pending layout, when onSizeChanged has
            // rebuilt the animators.
            animate().cancel();
            setAlpha(1.f);
            this.post(new Runnable()
            {
                @Override
                public void run()
                {
                    startAnimation();
                }
            });
        }
    }

    public void hideLoading(boolean animate)
    {
        if (animate)
        {
            // Fade out animation
            setAlpha(1.f);
            animate().alpha(0.0f).setDuration(fadeDuration).withEndAction(new Runnable()
            {
                @Override
                public void run()
                {
                    // Runs after the fade, so the dots keep animating while fading out.
                    stopAnimators();
                }
            }).start();
        }
        else
        {
            stopAnimators();
        }
    }

    /**
     * Stops the animation when the view is removed from a window.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        // Cancelling here keeps the endless chain from running after detach.
        stopAnimators();
        super.onDetachedFromWindow();
    }

    private void stopAnimators()
    {
        // Listeners are removed before cancel, so the end callback that cancel fires does not start
        // the next animator; the chain is then rebuilt for the next start.
        animator1.removeAllListeners();
        animator2.removeAllListeners();
        animator3.removeAllListeners();
        animator1.cancel();
        animator2.cancel();
        animator3.cancel();
        chainAnimators(animator1, animator2);
        chainAnimators(animator2, animator3);
        chainAnimators(animator3, animator1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        dotPaint1.setAlpha(dot1Alpha);
        dotPaint2.setAlpha(dot2Alpha);
        dotPaint3.setAlpha(dot3Alpha);

        if (shadowEnabled)
        {
            canvas.drawCircle(dot1X, centerY, dot1Radius, shadowPaint1);
            canvas.drawCircle(dot2X, centerY, dot2Radius, shadowPaint2);
            canvas.drawCircle(dot3X, centerY, dot3Radius, shadowPaint3);
        }

        canvas.drawCircle(dot1X, centerY, dot1Radius, dotPaint1);
        canvas.drawCircle(dot2X, centerY, dot2Radius, dotPaint2);
        canvas.drawCircle(dot3X, centerY, dot3Radius, dotPaint3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Sizes are computed without padding, then padding is added back.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // enforces minimum width and height, excluding padding.
        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();

        int widthSize = getMeasuredWidth() - pleft - pright;
        int heightSize = getMeasuredHeight() - ptop - pbottom;

        // ensure minimum width
        if (widthSize < minWidth * density)
        {
            widthSize = (int) (minWidth * density);
        }

        // The height goes to at least 46% of the width; when that raise is taken, the minimum
        // height is not checked.
        if (heightSize < widthSize * widthFactor)
        {
            heightSize = (int) (((float) widthSize) * widthFactor);
        }
        // force minimum height
        else if (heightSize < minHeight * density)
        {
            heightSize = (int) (minHeight * density);
        }

        setMeasuredDimension(pleft + widthSize + pright, ptop + heightSize + pbottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // reset geometry values
        viewWidth = w;
        viewHeight = h;
        resetDots();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Rebuilding the animators here replaces any chain already running.
        if (visibility == VISIBLE)
        {
            resetDots();
        }
    }

    /**
     * Constructor used when inflating the view from XML.
     * @param context the Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs the attributes of the XML tag that is inflating the view.
     */
    public ThreeDotLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        density = getResources().getDisplayMetrics().density;
        // initialize geometry
        viewWidth = minWidth * density;
        viewHeight = minHeight * density;
        dotSpacing = viewWidth * widthFactor - viewWidth * spacingFactor;
        dotRadius = dotSpacing / 2.0f;
        minDotRadius = dotRadius * sizeScale;
        dotOffset = viewWidth * spacingFactor / 2;
        dot1X = dotOffset + dotRadius;
        dot2X = viewWidth / 2.0f;
        dot3X = viewWidth - dotOffset - dotRadius;
        centerY = viewHeight / 2.0f;

        shadowEnabled = true;

        cycleDuration = defaultDuration;
        segmentDuration = cycleDuration / 3;

        dot1Radius = minDotRadius;
        dot2Radius = minDotRadius;
        dot3Radius = minDotRadius;
        dot1Alpha = minAlpha;
        dot2Alpha = minAlpha;
        dot3Alpha = minAlpha;
        animatedValue = 0;

        dot1Phase = cycleDuration / 3; // intervals from 0..1/3, 1/3..2/3, 2/3..0
        dot2Phase = cycleDuration / 3 * 2;
        dot3Phase = cycleDuration;

        animator1 = ValueAnimator.ofInt(0, segmentDuration);
        animator2 = ValueAnimator.ofInt(segmentDuration, 2 * segmentDuration);
        animator3 = ValueAnimator.ofInt(2 * segmentDuration, cycleDuration);

        interpolator = new AccelerateDecelerateInterpolator();

        init(context, attrs, 0);
    }

    /**
     * Constructor used with a default style attribute.
     * @param context the Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs the attributes of the XML tag that is inflating the view.
     * @param defStyleAttr an attribute in the current theme that contains a
     *        reference to a style resource that supplies default values for
     *        the view. Can be 0 to not look for defaults.
     */
    public ThreeDotLoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        density = getResources().getDisplayMetrics().density;
        // initialize geometry
        viewWidth = minWidth * density;
        viewHeight = minHeight * density;
        dotSpacing = viewWidth * widthFactor - viewWidth * spacingFactor;
        dotRadius = dotSpacing / 2.0f;
        minDotRadius = dotRadius * sizeScale;
        dotOffset = viewWidth * spacingFactor / 2;
        dot1X = dotOffset + dotRadius;
        dot2X = viewWidth / 2.0f;
        dot3X = viewWidth - dotOffset - dotRadius;
        centerY = viewHeight / 2.0f;

        shadowEnabled = true;

        cycleDuration = defaultDuration;
        segmentDuration = cycleDuration / 3;

        dot1Radius = minDotRadius;
        dot2Radius = minDotRadius;
        dot3Radius = minDotRadius;
        dot1Alpha = minAlpha;
        dot2Alpha = minAlpha;
        dot3Alpha = minAlpha;
        animatedValue = 0;

        dot1Phase = cycleDuration / 3; // intervals from 0..1/3, 1/3..2/3, 2/3..0
        dot2Phase = cycleDuration / 3 * 2;
        dot3Phase = cycleDuration;

        animator1 = ValueAnimator.ofInt(0, segmentDuration);
        animator2 = ValueAnimator.ofInt(segmentDuration, 2 * segmentDuration);
        animator3 = ValueAnimator.ofInt(2 * segmentDuration, cycleDuration);

        interpolator = new AccelerateDecelerateInterpolator();

        init(context, attrs, defStyleAttr);
    }
}
