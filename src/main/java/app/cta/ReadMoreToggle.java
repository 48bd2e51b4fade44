/*
 * Expands or collapses an about text view on each tap. Every tap flips the read-more flag on the
 * item held by this object, then builds new frame layout params whose height follows that flag and
 * applies them to the tapped view.
 */
package app.cta;

import app.resources3.DimenIds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cylara.logic.model.ShelfItem2;

import app.config5.EventLog;
import app.config5.StringUtils;

public class ReadMoreToggle {
    private ShelfItem2 aboutItem;

    public ReadMoreToggle(ShelfItem2 aboutItem) {
        this.aboutItem = aboutItem;
    }

    /**
     * Toggles the about text of the item given to the constructor between a fixed height and its
     * full height.
     */
    public void onReadMoreClicked(View view) {
        // Logs the item's title, or the literal "null" when the item or its title is missing.
        EventLog.getInstance().logTap("show_more:", (aboutItem != null && !StringUtils.isNullOrEmpty(aboutItem.getTitle())) ? aboutItem.getTitle() : "null");
        // The flag is flipped before the params are built, so the new value picks the height: true
        // gives WRAP_CONTENT, and false gives the fixed about_height dimension.
        aboutItem.setReadMoreClicked(!aboutItem.isReadMoreClicked());
        final Context context = view.getContext();
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (aboutItem.isReadMoreClicked()) ?
                                FrameLayout.LayoutParams.WRAP_CONTENT :
                                context.getResources().getDimensionPixelSize(DimenIds.about_height));
        // New params replace the old ones entirely, so the side and top margins must be set again
        // on every toggle. The bottom margin is always 0.
        params.setMargins(
                context.getResources().getDimensionPixelSize(DimenIds.text_view_about_side_margin),
                context.getResources().getDimensionPixelSize(DimenIds.text_view_about_margin_top),
                context.getResources().getDimensionPixelSize(DimenIds.text_view_about_side_margin),
                0);
        view.setLayoutParams(params);
    }
}
