package gradient;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.BrowseGridLayoutBinding;
import app.dralerel.MenuEventSource;

/**
 * The shows grid's background gradient: a dark fade from the top of the screen, shown while the
 * user browses the grid below the rows (so the header stays readable over the scrolled tiles) and
 * hidden when focus is back on the rows. As the other gradient backgrounds do, showing it collapses
 * the side menu and hiding it clears the menu's secondary title.
 */
public final class GradientHelper {

    private static final int DURATION = 300;

    private GradientHelper() {
    }

    /**
     * @param show     true to fade the gradient in, false to fade it out
     * @param noBrands true when there are no brand tiles: the brand row is then left out
     */
    public static void animateGradient(BrowseGridLayoutBinding binding, MenuEventSource menuEvents,
                                       boolean show, boolean noBrands) {
        FrameLayout root = (FrameLayout) binding.getRoot();
        Drawable gradient = root.getForeground();
        if (!(gradient instanceof GradientDrawable)) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.BLACK, Color.TRANSPARENT});
            gradient.setAlpha(0);
            root.setForeground(gradient);
        }
        binding.secondaryBrowseFrame.setVisibility(noBrands ? View.GONE : View.VISIBLE);
        if (show) {
            menuEvents.collapseMenu();
        } else {
            menuEvents.clearSecondaryTitle();
        }
        ObjectAnimator.ofInt(gradient, "alpha", gradient.getAlpha(), show ? 255 : 0)
                .setDuration(DURATION)
                .start();
    }
}
