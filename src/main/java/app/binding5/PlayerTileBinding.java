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

import events.EventHandler;
import app.ui.components.VisibilityBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Base for the player tile binding; subclasses implement the setters and write the protected
 * bindable fields.
 */
public abstract class PlayerTileBinding extends ViewDataBinding {
    public abstract void setCarouselItems(@Nullable EventHandler<VideoItem> carouselItems);

    public abstract void setTileData(@Nullable BffImage tileData);

    public abstract void setLive(boolean status);

    public abstract void setFavorite(boolean favoriteIcon);

    public abstract void setShowLogo(boolean showLogo);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setProgressValue(float progress);

    public abstract void setItem(@Nullable VideoItem item);
    /**
     * showProgress has no abstract setter here, unlike the other bindable fields.
     */
    @Bindable
    protected boolean showProgress;
    /**
     * Boxed Boolean so highlighted may be null, unlike the primitive flags.
     */
    @Bindable
    protected Boolean highlighted;

    @Bindable
    protected VideoItem item;
    @Bindable
    protected boolean showLogo;

    @Bindable
    protected float progress;

    @Bindable
    protected BffImage tileData;


    @Bindable
    protected EventHandler<VideoItem> carouselItems;

    @Bindable
    protected boolean live;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout thumbnailContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView liveBadge;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView metaText;

    @NonNull
    public final TextView progressLabel;

    @NonNull
    public final View progressTrack;

    @NonNull
    public final TextView ctaText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final VisibilityBinding visibility;

    /**
     * Every view is passed in explicitly and stored unchanged; many arguments share the TextView
     * type, so order is the only guard against mixing them.
     */
    protected PlayerTileBinding(
            Object bindingComponent,
            View root,
            int localIndex,
            ConstraintLayout rootLayout,
            FrameLayout thumbnailContainer,
            TextView titleView,
            View divider,
            View overlay,
            TextView durationText,
            TextView subtitleText,
            TextView statusText,
            TextView labelText,
            TextView liveBadge,
            ImageView logoImage,
            TextView ageText,
            TextView ratingText,
            TextView descriptionText,
            TextView metaText,
            TextView progressLabel,
            View progressTrack,
            TextView ctaText,
            TextView secondaryText,
            VisibilityBinding visibility
    ) {
        super(bindingComponent, root, localIndex);
        this.rootLayout = rootLayout;
        this.thumbnailContainer = thumbnailContainer;
        this.titleView = titleView;
        this.divider = divider;
        this.overlay = overlay;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.liveBadge = liveBadge;
        this.logoImage = logoImage;
        this.ageText = ageText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
        this.metaText = metaText;
        this.progressLabel = progressLabel;
        this.progressTrack = progressTrack;
        this.ctaText = ctaText;
        this.secondaryText = secondaryText;
        // The included visibility binding is kept as a field so callers can reach its views.
        this.visibility = visibility;
    }
}
