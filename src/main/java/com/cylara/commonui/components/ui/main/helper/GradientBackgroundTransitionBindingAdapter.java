/*
 * Data-binding adapters that drive a shared, animated gradient background. When an item holding a
 * GradientBackgroundEvent is bound while focused, bindGradientBackground stores its colors in
 * static state and publishes them through the event after 500 ms. Views bound to the event's
 * gradient then cross-fade from their current gradient to the stored colors. A newer focused bind
 * cancels the pending publish, so only the last item within the delay takes effect.
 * setGradientStartEnd sets a fixed gradient without animation.
 */
package com.cylara.commonui.components.ui.main.helper;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import app.logging.Log2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class GradientBackgroundTransitionBindingAdapter {

    /**
     * Fully transparent start color, used when the view shows no earlier transition.
     */
    private static int transparentColor = Color.parseColor("#00ffffff");
    private static int defaultColor = Color.parseColor("#1f2127");
    /**
     * Pending delayed publish, shared by every bound view; each focused bind replaces it.
     */
    private static Disposable transitionDisposable;
    /**
     * Resolved colors of the most recent focused bind; both animate methods read their target
     * colors from here.
     */
    private static GradientBackground currentBackground;

    @BindingAdapter(value = {"gradientBackgroundEvent", "gradientBackgroundIsFocused", "gradientBackgroundStartColor", "gradientBackgroundEndColor"})
    public static void bindGradientBackground(final ViewGroup view, final GradientBackgroundEvent gradientBackgroundEvent,
                                              boolean isFocused, final int startColor, final int endColor) {
        if (gradientBackgroundEvent == null || !isFocused) {
            //no gradient event or item not focused: don't emit a gradient
            return;
        }

        // Cancels the previous item's timer, so focus moving across several items within 500 ms
        // publishes only the last item's colors.
        if (transitionDisposable != null) {
            transitionDisposable.dispose();
        }

        // Stored at once rather than after the delay, so any animation that runs before the timer
        // fires already uses these colors.
        currentBackground = new GradientBackground(resolveColor(startColor), resolveColor(endColor));
        transitionDisposable = Completable.timer(500L, TimeUnit.MILLISECONDS)// set background gradient on view after a delay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        Log2.verbose("Gradient-Binder", "[bind] #gradient; view: %s, gradientBackgroundEvent: %s", view, gradientBackgroundEvent);
                         // observeOn above puts this on the main thread, as setValue requires.
                         // Colors are resolved again, so a 0 becomes the default color.
                         gradientBackgroundEvent.setGradientColors(resolveColor(startColor), resolveColor(endColor));
                    }
                });

    }

    @BindingAdapter(value = {"gradientStart", "gradientEnd"})
    public static void setGradientStartEnd(ViewGroup view, int gradientStart, int gradientEnd) {
        // Top-left to bottom-right gradient with square corners, set straight away with no fade.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{gradientStart, gradientEnd});
        gradientDrawable.setCornerRadius(0f);
        view.setBackground(gradientDrawable);
    }

    @BindingAdapter("transitionBackgroundOnGradientChange")
    public static void changeBackgroundOnGradientChange(ViewGroup view, GradientBackground gradientBackground) {
        Log2.verbose("Gradient-Binder", "[changeBackground] #gradient; view: %s, gradientBackground: %s", view, gradientBackground);

        if (gradientBackground == null) {
            return;
        }
        // The bound value only gates the call by being non-null; the colors come from
        // currentBackground.
        animateWithEntry(view);
    }



    @BindingAdapter("transitionBackgroundOnGradientChangeNoEntryAnimation")
    public static void changeBackgroundNoEntryAnimation(ViewGroup view, GradientBackground gradientBackground) {

        if (gradientBackground == null) {
            return;
        }
        // Same gate as above, but the new gradient appears without a fade-in.
        animateWithoutEntry(view);
    }


    private static void animateWithEntry(ViewGroup view) {
        if (currentBackground == null || view == null) {
            return;
        }

        GradientDrawable base = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{transparentColor, transparentColor});
        // If an earlier transition is showing, its frame 1 (the previous end gradient) becomes the
        // new start, so the fade continues from the colors on screen; otherwise it starts from a
        // fully transparent gradient.
        GradientDrawable start = view.getBackground() instanceof AnimationDrawable ? (GradientDrawable) ((AnimationDrawable) view.getBackground()).getFrame(1) : base;
        GradientDrawable end = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{currentBackground.getStartColor(), currentBackground.getEndColor()});

        AnimationDrawable animationDrawable = new AnimationDrawable();
        // The start frame lasts 1 ms and the end frame 300 ms; one-shot stops playback on the end
        // frame instead of looping.
        animationDrawable.addFrame(start, 1);
        animationDrawable.addFrame(end, 300);
        animationDrawable.setOneShot(true);
        // The entering frame fades in over 300 ms while the leaving one fades out over 600 ms,
        // which makes the cross-fade.
        animationDrawable.setEnterFadeDuration(300);
        animationDrawable.setExitFadeDuration(600);
        view.setBackground(animationDrawable);
        animationDrawable.start();
    }


    private static void animateWithoutEntry(ViewGroup view) {
        if (currentBackground == null || view == null) {
            return;
        }

        GradientDrawable base = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{transparentColor, transparentColor});
        GradientDrawable start = view.getBackground() instanceof AnimationDrawable ? (GradientDrawable) ((AnimationDrawable) view.getBackground()).getFrame(1) : base;
        GradientDrawable end = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{currentBackground.getStartColor(), currentBackground.getEndColor()});

        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(start, 1);
        animationDrawable.addFrame(end, 300);
        animationDrawable.setOneShot(true);
        // A 1 ms enter fade makes the new gradient appear almost at once while the old one still
        // fades out over 600 ms.
        animationDrawable.setEnterFadeDuration(1);
        animationDrawable.setExitFadeDuration(600);
        view.setBackground(animationDrawable);
        animationDrawable.start();
    }

    // Fall back to the default color when no background color (0) is given.
    private static int resolveColor(int color) {
        // For example, 0 returns the color parsed from "#1f2127". Fully transparent black is also
        // the int 0, so it can't be requested here.
        return color == 0 ? defaultColor : color;
    }
}
