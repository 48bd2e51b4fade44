/*
 * Supplies a data-binding adapter for the changeTransparencyOnGuideFocusChangedLiveTv attribute,
 * which makes a constraint layout change its opacity and scale as it gains and loses focus.
 */
package app.hdmi;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.device3.SafeScaleAnimUtils;

public class FocusTransparencyBindings {

    @BindingAdapter("changeTransparencyOnGuideFocusChangedLiveTv")
    public static void changeTransparencyOnGuideFocusChangedLiveTv(final ConstraintLayout constraintLayout, final boolean selected) {
        // Replaces any earlier focus listener on the layout, and nothing changes until the first
        // focus event. When focused, the layout gets alpha 1 and scale 1.1; when unfocused, alpha
        // 0.7 and scale 1.0.
        constraintLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    constraintLayout.setAlpha(1f);
                    SafeScaleAnimUtils.animateScaleIfAttached(1.1f,v);
                } else {
                    constraintLayout.setAlpha(0.7f);
                    SafeScaleAnimUtils.animateScaleIfAttached(1.0f,v);
                }
            }
        });
    }

}
