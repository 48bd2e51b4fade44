/*
 * Declares the views and bindable state of a card that presents an UpcomingLiveSlideItem, with an
 * included AlphaVisibilityBinding for the badge next to plain image, text, frame and layout views.
 * The constructor receives every view already resolved from the layout and stores each one in a
 * final field, so the views cannot be swapped later. Five abstract setters are declared, for
 * focus, the item list wrapper, the item, the progress coordinator and loading. The concrete
 * binding decides how each value is applied to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import events.EventHandler;
import events.ItemData;
import gardatix.coordinator.Coordinator;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View shadowView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final AlphaVisibilityBinding badgeBinding;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final ConstraintLayout metaLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * focused and loading are primitive booleans, so they read false before their setters run. The
     * object-typed bindables start as null.
     */
    @Bindable
    protected boolean focused;
    /**
     * Has the same type as the replay tile's actionModel. No setter for it is declared in this
     * class.
     */
    @Bindable
    protected VideoPreviewAnalytics actionState;
    /**
     * Wraps items of the same type as item. setItemList takes a parameter of exactly this type and
     * name.
     */
    @Bindable
    protected ItemData<UpcomingLiveSlideItem> itemListState;
    @Bindable
    protected UpcomingLiveSlideItem item;
    @Bindable
    protected Coordinator progressState;
    @Bindable
    protected boolean loading;
    /**
     * Holds an EventHandler over single UpcomingLiveSlideItem values. No setter for it is declared
     * in this class.
     */
    @Bindable
    protected EventHandler<UpcomingLiveSlideItem> itemsLiveData;
    /**
     * The parameter order fixes which resolved view lands in which field, so a subclass must pass
     * its views in exactly this order. _localFieldCount is handed to ViewDataBinding for tracking
     * observed fields.
     */
    protected ContentCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ImageView backgroundImage, FrameLayout contentFrame, ConstraintLayout cardLayout, ConstraintLayout infoLayout
            , FrameLayout overlayFrame, TextView titleView, ConstraintLayout footerLayout, View divider, TextView subtitleView, ImageView thumbnailImage, View shadowView
            , TextView durationView, AlphaVisibilityBinding badgeBinding, TextView ratingView, ConstraintLayout metaLayout, ImageView iconImage, TextView ageView
            , TextView labelView, ConstraintLayout actionLayout, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.contentFrame = contentFrame;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.overlayFrame = overlayFrame;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.thumbnailImage = thumbnailImage;
        this.shadowView = shadowView;
        this.durationView = durationView;
        this.badgeBinding = badgeBinding;
        this.ratingView = ratingView;
        this.metaLayout = metaLayout;
        this.iconImage = iconImage;
        this.ageView = ageView;
        this.labelView = labelView;
        this.actionLayout = actionLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setFocused(boolean focused);

    /**
     * Sets a binding object.
     */
    public abstract void setItemList(@Nullable ItemData<UpcomingLiveSlideItem> itemListState);

    /**
     * Sets a binding object.
     */
    public abstract void setItem(@Nullable UpcomingLiveSlideItem item);

    public abstract void setProgressState(@Nullable Coordinator progressState);

    public abstract void setLoading(boolean loading);
}
