/*
 * Animates one view on two parallel tracks with the same duration: a ViewPropertyAnimator moves it
 * by the stored translations, while a ValueAnimator rewrites its layout params each frame. The
 * setters only store values, so they must all be called before animateResize, whose listener reads
 * the fields on every frame.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ViewResizeAnimator {
    private int duration;
    private int maxWidth;
    private int minWidth;
    private int widthRange;
    private int translationX;
    private int translationY;
    private int targetHeight;

    /***
     * Animates the view's translation, and its height and width (from max to min width), over the same duration.
     * @param theView view inside a FrameLayout
     */
    public void animateResize(View theView) {

        ViewGroup.LayoutParams pl = theView.getLayoutParams();
        // The cast throws ClassCastException unless the view's params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pl;
        ViewPropertyAnimator spa = theView.animate();
        // ViewPropertyAnimator starts on its own, so no start call is needed here.
        spa.translationX(translationX).translationY(translationY)
                .setDuration(duration);


        // Height runs from the current measured height, which is zero before the view is measured.
        ValueAnimator sva = ValueAnimator.ofInt(theView.getMeasuredHeight(), targetHeight);
        sva.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int f = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams pl = theView.getLayoutParams();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pl;
                lp.height = f;
                // Width falls linearly with the fraction, for example maxw 400 and minw 100 give
                // 400 at 0, 250 at 0.5 and 100 at 1.
                lp.width = (int) ((1.0f - valueAnimator.getAnimatedFraction()) * widthRange + minWidth);

                // Setting the params each frame triggers a new layout pass, so the size change
                // shows.
                theView.setLayoutParams(lp);
            }
        });
        sva.setDuration(duration);
        sva.start();

    }


    /**
     * The one duration, in milliseconds, used by both animators.
     */
    public void setDuration2(int duration) {
        this.duration=duration;
    }
    public void setTargetHeight(int h) {
        this.targetHeight=h;
    }
    public void setWidths(int maxw, int minw) {
        // When minw exceeds maxw the range is negative and the view widens instead.
        this.maxWidth=maxw; this.widthRange=maxw-minw;
        this.minWidth=minw;
    }

    public void setTranslationX(int translationXValue) {
        this.translationX=translationXValue;
    }

    public void setTranslationY(int translationYValue) {
        this.translationY=translationYValue;
    }
}
