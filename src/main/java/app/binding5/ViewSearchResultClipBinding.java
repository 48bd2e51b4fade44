/*
 * Declares the views and bindable values of a search-result clip row for a concrete binding class
 * to fill in. The constructor takes every view in one call and stores it in a public final field.
 * The bindable values (click handler, selection, hit, scale and label) are protected, and setting
 * and applying them is left to subclasses.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class ViewSearchResultClipBinding extends ViewDataBinding {

    @Bindable
    protected SearchClickHandler clickHandler;

    @Bindable
    protected boolean selected;
    @Bindable
    protected AlgoliaHit hit;
    @Bindable
    protected float scale;
    @NonNull
    public final ConstraintLayout contentLayout;
    @Bindable
    protected String label;
    @Nullable
    public final ImageView logoImage;
    @Nullable
    public final TextView badgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView rankView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView extraView;
    @Nullable
    public final ImageView thumbnailImage;

    protected ViewSearchResultClipBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootFrame
            , ImageView logoImage
            , TextView titleView
            , TextView subtitleView
            , TextView badgeView
            , TextView durationView
            , ConstraintLayout contentLayout
            , ImageView thumbnailImage
            , ConstraintLayout extrasLayout
            , TextView rankView
            , TextView categoryView
            , TextView extraView) {
        // The local field count sets how many observable objects a subclass can register through
        // its slots.
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.logoImage = logoImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.durationView = durationView;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        // The extrasLayout argument is stored in overlayLayout.
        this.overlayLayout = extrasLayout;
        this.rankView = rankView;
        this.categoryView = categoryView;
        this.extraView = extraView;
    }

    @NonNull
    public final TextView durationView;
    @NonNull
    public final FrameLayout rootFrame;
    @Nullable
    public final ConstraintLayout overlayLayout;
}
