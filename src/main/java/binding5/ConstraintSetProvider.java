package binding5;

import androidx.constraintlayout.widget.ConstraintSet;

import app.resources9.ConsentViewIds;

/**
 * Builds the constraint sets of the player's playlist hint (its icon with the text to the right of
 * it, centred at the bottom of the player).
 */
public final class ConstraintSetProvider {

    private ConstraintSetProvider() {
    }

    /**
     * The hint sits on the bottom edge; a hidden hint is moved just below that edge, out of sight,
     * so it can slide in and out.
     */
    public static ConstraintSet createConstraints(boolean hideHint) {
        int icon = ConsentViewIds.hintIconView;
        int text = ConsentViewIds.hintTextView;
        ConstraintSet constraints = new ConstraintSet();
        constraints.constrainWidth(icon, ConstraintSet.WRAP_CONTENT);
        constraints.constrainHeight(icon, ConstraintSet.WRAP_CONTENT);
        constraints.constrainWidth(text, ConstraintSet.WRAP_CONTENT);
        constraints.constrainHeight(text, ConstraintSet.WRAP_CONTENT);
        constraints.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT, new int[]{icon, text}, null, ConstraintSet.CHAIN_PACKED);
        if (hideHint) {
            constraints.connect(icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            constraints.connect(icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        constraints.connect(text, ConstraintSet.TOP, icon, ConstraintSet.TOP);
        constraints.connect(text, ConstraintSet.BOTTOM, icon, ConstraintSet.BOTTOM);
        return constraints;
    }
}
