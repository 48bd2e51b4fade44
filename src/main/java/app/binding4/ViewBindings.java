/*
 * Holds data binding adapters for fades, overlay opacity, delayed focus on visibility changes,
 * listeners, margins and sizes. One shared 500 ms value supplies both the fade duration and the
 * default focus delay. The fade adapters animate only alpha, while the focus-aware adapter
 * switches between VISIBLE and GONE.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import com.cylara.logic.utils.MainThreadRunner;
import com.cylara.commonui.utils.ViewLayoutUtils;

public class ViewBindings {
    private static int defaultFadeDuration = 500;

    @BindingAdapter("fontSize")
    public static void setFontSize(View v, int fontSize) {
        // setTextSize(int) treats the number as scaled pixels, and views that are not TextViews
        // ignore the attribute.
        if (v instanceof TextView) {
            ((TextView) v).setTextSize(fontSize);
        }
    }

    /**
     * With requireAll set to false, missing attributes arrive as false or 0.
     */
    @BindingAdapter(value = {"visibilityWithFocusGain", "focusTargetId", "focusDelay", "disableFocusGain"}, requireAll = false)
    public static void bindVisibilityWithFocus(final View view, boolean visible, int targetId, int delay, boolean disableFocusGain) {
        // Looks only in this view and its descendants, and when nothing matches, the view itself
        // takes focus later.
        View target = view.findViewById(targetId);
        // Zero or negative delays become 500 ms: 0 gives 500, while 300 stays 300.
        int validDelay = delay <= 0 ? defaultFadeDuration : delay;
        applyVisibilityFocus(view, visible, target, validDelay, disableFocusGain);
    }

    @BindingAdapter("visibleWithFadeInAnimation")
    public static void fadeIn(final View view, boolean visible) {
        // Showing hands off to the shared fade-in helper with 250 ms, but hiding goes straight to
        // GONE without fading out.
        if (visible)
            ViewLayoutUtils.animateFadeIn(view, 250);
        else
            view.setVisibility(View.GONE);
    }

    @BindingAdapter(value = {"visibleWithFadeInOrOutAnimation", "delayInFadeIn", "delayInFadeOut"}, requireAll = false)
    public static void fadeInOrOut(final View view, boolean visible, int delayInFadeIn, int delayInFadeOut) {
        // && binds tighter than ||, so the call returns early only when the view already sits at
        // its target alpha (1 to show, 0 to hide). This avoids restarting a finished fade.
        if (visible && view.getAlpha() == 1f || !visible && view.getAlpha() == 0)
            return;

        view.clearAnimation();
        // Visibility is not touched, so a faded-out view keeps its layout space. Missing delays
        // arrive as 0.
        view.animate()
                .setDuration(defaultFadeDuration)
                .setStartDelay(visible ? delayInFadeIn : (long) delayInFadeOut)
                .alpha(visible ? 1f : 0)
                .start();
    }

    @BindingAdapter("app:bottomOverlayAnimation")
    public static void bottomOverlayAnimation(final View view, boolean visible) {
        if (visible) {
            // Fades to full opacity here, while overlayAnimation stops at 0.7; both take 200 ms.
            view.animate().setDuration(200).alpha(1).start();
        } else {
            view.animate().setDuration(200).alpha(0).start();
        }
    }

    private static void applyVisibilityFocus(final View view,
                                             boolean visible,
                                             final View target,
                                             int delay,
                                             boolean disableFocusGain) {

        view.setVisibility(visible ? View.VISIBLE : View.GONE);

        // With focus gain disabled, only visibility changes, and focus is neither requested nor
        // cleared.
        if (disableFocusGain)
            return;

        if (visible) {
            // The request waits for the delay on the main thread, giving the view time to appear.
            // The target takes focus, or the view itself when no target was found. Hiding instead
            // clears focus at once.
            MainThreadRunner.runOnMainThreadDelayed(delay, new MainThreadRunner.Task2() {
                @Override
                public void run() {
                    if (target != null)
                        target.requestFocus();
                    else
                        view.requestFocus();
                }
            });
        } else {
            if (target != null)
                target.clearFocus();
            else
                view.clearFocus();
        }
    }


    //TextInputEditText BindingAdapter
    @BindingAdapter("app:onEditorAction")
    public static void setOnEditorAction(TextInputEditText textInputEditText, TextView.OnEditorActionListener actionListener) {
        textInputEditText.setOnEditorActionListener(actionListener);
    }


    @BindingAdapter("app:onFocusChange")
    public static void setOnFocusChange(View view, View.OnFocusChangeListener onFocusChangeListener) {
        // A view holds a single focus-change listener, so this replaces any earlier one.
        view.setOnFocusChangeListener(onFocusChangeListener);
    }


    @BindingAdapter("app:overlayAnimation")
    public static void overlayAnimation(final View view, boolean visible) {
        if (visible) {
            view.animate().setDuration(200).alpha(0.7f).start();
        } else {
            view.animate().setDuration(200).alpha(0).start();
        }
    }

    @BindingAdapter("app:requestFocus")
    public static void applyRequestFocus(final View view, boolean shouldRequestFocus) {
        // False leaves focus as it is.
        if (shouldRequestFocus) {
            view.requestFocus();
        }
    }
    @BindingAdapter({"android:layout_marginLeft"})
    public static void setMarginLeft(View view, float left) {
        // The float margin is truncated to whole pixels, so 12.7 becomes 12, and the same constant
        // fills the top, right and bottom slots.
        ViewLayoutUtils.setMargins(view, (int) left, -1223312312, -1223312312, -1223312312);
    }

    @BindingAdapter({"android:layout_marginTop"})
    public static void setMarginTop(View view, float margin) {
        ViewLayoutUtils.setMargins(view, -1223312312, (int) margin, -1223312312, -1223312312);
    }

    /**
     * Takes the width in pixels as given, and the view must already have layout params.
     */
    @BindingAdapter({"android:layout_width"})
    public static void setLayoutWidth(View view, int width) {
        int densityDpi = view.getContext().getResources().getDisplayMetrics().densityDpi;
        // The layout params are changed and a layout pass is requested so the new width is
        // applied.
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
