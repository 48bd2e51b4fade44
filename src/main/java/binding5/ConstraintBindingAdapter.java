package binding5;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;
import androidx.transition.TransitionManager;

/**
 * Applies a constraint set to a layout, animating its children from where they are.
 */
public final class ConstraintBindingAdapter {

    private ConstraintBindingAdapter() {
    }

    @BindingAdapter("constraints")
    public static void setConstraints(ConstraintLayout layout, ConstraintSet constraints) {
        if (constraints == null) {
            return;
        }
        TransitionManager.beginDelayedTransition(layout);
        constraints.applyTo(layout);
    }
}
