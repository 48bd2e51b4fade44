/*
 * Abstract data-binding base for a video item card. It holds final references to the card's text
 * views, image, layouts and two included bindings (brand logo and video player), plus observable
 * @Bindable variables such as the item, poster image, focus and selection flags, alpha and
 * analytics object. A generated subclass passes already-inflated views into the constructor, which
 * only stores them. Nothing in this class reads or writes the bindable variables, so applying them
 * to views happens outside it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.binding5.BrandTileLogoBinding;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import gardatix.coordinator.Coordinator;
import events.EventHandler;

public abstract class BffSectionVideoItemBinding extends ViewDataBinding {

    public final TextView subtitleLabel;
    public final TextView captionText;
    public final TextView subtitleText;
    /**
     * Child binding for the included brand logo layout, not a plain view; it is marked non-null,
     * so readers can skip null checks.
     */
    @NonNull
    public final BrandTileLogoBinding brandTileLogoBinding;
    public final TextView titleLabel;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final TextView ratingText;
    public final TextView secondaryTitleText;
    public final TextView titleText;
    public final ConstraintLayout cardLayout;
    public final TextView clipInfoText;
    public final TextView clipInfoLabel;
    public final View indicatorView;
    public final View dividerView;
    @NonNull
    public final VideoPlayerBinding videoPlayerBinding;
    public final View overlayView;
    public final OptimizedImageView imageView;
    public final TextView headlineText;
    public final TextView secondaryLabel;
    public final TextView primaryLabel;
    public final TextView movieInfoText;

    @Bindable
    protected EventHandler<VideoItem> items;
    @Bindable
    protected Coordinator ratingInfo;
    @Bindable
    protected VideoPreviewAnalytics marketingInfo;
    @Bindable
    protected GradientBackgroundEvent backgroundEvent;
    @Bindable
    protected boolean isEnabled;
    @Bindable
    protected boolean isTablet;
    @Bindable
    protected boolean isFocused;
    @Bindable
    protected boolean isSelected;
    @Bindable
    protected float alpha;
    @Bindable
    protected VideoItem seriesTile;
    @Bindable
    protected BffImage posterImage;

    /**
     * Parameters are stored by position, not by name: the titleText argument goes to primaryLabel,
     * labelText to titleText and durationText to ratingText, so callers must pass views in exactly
     * this order.
     */
    protected BffSectionVideoItemBinding(
            final Object bindingComponent, final View root, final int localFieldCount,
            final ConstraintLayout container,
            final BrandTileLogoBinding brandLogo,
            final TextView titleText,
            final View spacer,
            final View overlay,
            final TextView subtitleText,
            final TextView labelText,
            final TextView brandText,
            final TextView captionText,
            final OptimizedImageView imageView,
            final TextView metaText,
            final TextView noteText,
            final TextView ratingText,
            final TextView progressText,
            final TextView durationText,
            final View divider,
            final TextView actionText,
            final TextView badgeText,
            final TextView genreText,
            final ConstraintLayout footer,
            final VideoPlayerBinding videoPreview) {
        // ViewDataBinding receives the component, root and localFieldCount before any field is
        // set; localFieldCount sizes the slots the base class uses to track observed children.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = container;
        this.brandTileLogoBinding = brandLogo;
        this.primaryLabel = titleText;
        this.dividerView = spacer;
        this.overlayView = overlay;
        this.secondaryLabel = subtitleText;
        this.titleText = labelText;
        this.subtitleText = brandText;
        this.titleLabel = captionText;
        this.imageView = imageView;
        this.clipInfoText = metaText;
        this.clipInfoLabel = noteText;
        this.movieInfoText = ratingText;
        this.headlineText = progressText;
        this.ratingText = durationText;
        this.indicatorView = divider;
        this.subtitleLabel = actionText;
        this.captionText = badgeText;
        this.secondaryTitleText = genreText;
        this.cardLayout = footer;
        this.videoPlayerBinding = videoPreview;
    }
}
