/*
 * Plays a two-stage reveal and a fade-out on a title image, two text views and their container.
 * showWithScale hides both texts, clears any running animations and scales the image up from its
 * centre over 200 ms. Only when that scale ends does its listener make the texts visible, sliding
 * one in from the right and the other from the left while both fade in. fadeOut clears the same
 * animations and fades the whole container to transparent over 1800 ms. Both public methods clear
 * every view first, so a new sequence never stacks on a leftover one.
 */
package animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class TitleAnimations {

    public static void showWithScale(final ImageView imageView, final TextView textView,
            final TextView textView2, final FrameLayout frameLayout) {
        // The texts stay hidden until the image has finished scaling, so they cannot appear before
        // the image.
        textView.setVisibility(View.INVISIBLE);
        textView2.setVisibility(View.INVISIBLE);
        clearAnimations(imageView, textView, textView2, frameLayout);
        // Pivot type 1 with 0.5 on both axes scales around the view's own centre, growing from
        // nothing to full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(200);
        // Fill-after keeps the image at full scale when the animation ends instead of letting it
        // snap back.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is restored before the slides start, because animating an invisible
                // view would show nothing.
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                TitleAnimations.animateSlideInRight(textView);
                TitleAnimations.animateSlideInLeft(textView2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(scaleAnimation);
    }

    public static void fadeOut(ImageView imageView, TextView textView, TextView textView2,
            FrameLayout frameLayout) {
        clearAnimations(imageView, textView, textView2, frameLayout);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // Fill-after keeps the container faded out once the fade ends.
        alphaAnimation.setDuration(1800);
        alphaAnimation.setFillAfter(true);
        frameLayout.startAnimation(alphaAnimation);
    }

    private static void animateSlideInRight(TextView textView) {
        // The fade and the slide run together on the same view; the fade lasts 2400 ms, twice the
        // 1200 ms slide.
        fadeIn(textView);
        YoYo.with(Techniques.SlideInRight)
                .duration(1200)
                .playOn(textView);
    }

    private static void animateSlideInLeft(TextView textView) {
        fadeIn(textView);
        YoYo.with(Techniques.SlideInLeft)
                .duration(1200)
                .playOn(textView);
    }

    private static void clearAnimations(ImageView imageView, TextView textView, TextView textView2,
            FrameLayout frameLayout) {
        // Clearing the container also removes a fill-after fade-out left by fadeOut, which would
        // otherwise keep the title transparent after showWithScale.
        frameLayout.clearAnimation();
        imageView.clearAnimation();
        textView.clearAnimation();
        textView2.clearAnimation();
    }

    private static void fadeIn(TextView textView) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(2400);
        textView.startAnimation(alphaAnimation);
    }
}
