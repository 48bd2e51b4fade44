/*
 * Holds the views and the bindable replay item for a watch tile layout, including a nested
 * progress binding. A subclass constructor supplies every view and later binds the replay item's
 * tile data to them. No setter is declared here, so the subclass is the one that assigns mItem.
 */
package app.tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import replay.ReplayItem;

public abstract class AbstractWatchTileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView titleText;

    /**
     * This is a nested binding rather than a plain view, so the subclass forwards invalidation,
     * lifecycle and pending checks to it.
     */
    @NonNull
    public final VisibilityBinding progressWatched;

    @Bindable
    protected ReplayItem mItem;

    protected AbstractWatchTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView image, ConstraintLayout root, TextView secondaryText,
        TextView tertiaryText, TextView titleText, VisibilityBinding progressWatched) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.root = root;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.titleText = titleText;
        this.progressWatched = progressWatched;
    }
}
