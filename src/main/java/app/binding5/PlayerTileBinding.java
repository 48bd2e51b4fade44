/*
 * Declares an abstract binding for a tile that shows a VideoItem. It has eight abstract setters
 * for a concrete subclass to implement, eight protected bindable fields, and twenty view
 * references fixed at construction. The constructor stores each view argument into a field purely
 * by position, so callers must pass the views in the declared order.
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

import events.EventHandler;
import app.ui.components.VisibilityBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class PlayerTileBinding extends ViewDataBinding {
    /**
     * Subclasses supply these setters. highlighted is a boxed Boolean that may be null, unlike the
     * primitive live, showLogo and progress values.
     */
    public abstract void setCarouselItems(@Nullable EventHandler<VideoItem> carouselItems);

    public abstract void setTileData(@Nullable BffImage tileData);

    public abstract void setLive(boolean status);

    public abstract void setFavorite(boolean favoriteIcon);

    public abstract void setShowLogo(boolean showLogo);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setProgressValue(float progress);

    public abstract void setItem(@Nullable VideoItem item);
    /**
     * Protected and bindable so subclass setters can write them and raise change events. Primitive
     * fields read false or 0 and references read null until set.
     */
    @Bindable
    protected boolean showProgress;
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
    /**
     * Twenty final view references, each assigned once in the constructor and never replaced.
     */
    @NonNull
    public final ConstraintLayout brandInPackageOverlay;
    @NonNull
    public final FrameLayout brandLogoContainer;
    @NonNull
    public final TextView clipLabel;
    @NonNull
    public final View divider;

    @NonNull
    public final View liveDivider;

    @NonNull
    public final TextView liveClipLabel;

    @NonNull
    public final TextView liveClipTitle;

    @NonNull
    public final TextView liveEpisodeInfo;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final TextView clipTitle;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView clipInfo;

    @NonNull
    public final TextView liveClipInfo;

    @NonNull
    public final TextView movieInfo;

    @NonNull
    public final TextView movieTitle;

    @NonNull
    public final TextView movieRating;

    @NonNull
    public final View movieSeparator;

    @NonNull
    public final TextView episodeInfo;

    @NonNull
    public final TextView secondaryTitleText;

    @NonNull
    public final VisibilityBinding progressWatched;

    /**
     * Parameter names do not follow the field names; values are matched by position only. For
     * example, logoImage fills thumbnail and liveBadge fills clipTitle.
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
        // The superclass is built first, and localIndex is passed through as its local field
        // count.
        super(bindingComponent, root, localIndex);
        this.brandInPackageOverlay = rootLayout;
        this.brandLogoContainer = thumbnailContainer;
        this.clipLabel = titleView;
        this.divider = divider;
        this.liveDivider = overlay;
        this.liveClipLabel = durationText;
        this.liveClipTitle = subtitleText;
        this.liveEpisodeInfo = statusText;
        this.liveTitle = labelText;
        this.clipTitle = liveBadge;
        this.thumbnail = logoImage;
        this.clipInfo = ageText;
        this.liveClipInfo = ratingText;
        this.movieInfo = descriptionText;
        this.movieTitle = metaText;
        this.movieRating = progressLabel;
        this.movieSeparator = progressTrack;
        this.episodeInfo = ctaText;
        this.secondaryTitleText = secondaryText;
        this.progressWatched = visibility;
    }
}
