/*
 * Abstract data-binding base for a video card layout. It holds final references to the card's
 * views, which a concrete subclass hands in through the constructor. It also declares the bindable
 * card state (video, brand image, focus, hidden, locked, muted, progress and gradient) together
 * with abstract setters that the subclass implements to push that state into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.binding5.BrandTileLogoBinding;

import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

abstract public class CardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dimOverlay;
    /**
     * This is a nested binding object for an included layout, not a View, so it is updated through
     * its own setters rather than through view methods.
     */
    @NonNull
    public final BrandTileLogoBinding brandLogo;
    @NonNull
    public final TextView clipSeparator;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ConstraintLayout clipContainer;
    @NonNull
    public final TextView clipTitle;
    @NonNull
    public final ConstraintLayout episodeContainer;
    @NonNull
    public final TextView episodeInfoLine;
    @NonNull
    public final TextView episodeTitle;
    @NonNull
    public final TextView clipInfoText;
    @NonNull
    public final TextView movieInfoText;
    @NonNull
    public final ConstraintLayout movieContainer;
    @NonNull
    public final TextView movieTitle;
    @NonNull
    public final OptimizedImageView tileImage;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final View movieDivider;
    @NonNull
    public final TextView secondaryTitleText;

    @Bindable
    protected VideoItem video;
    @Bindable
    protected BffImage brand;
    @Bindable
    protected boolean focused;
    @Bindable
    protected boolean hidden;
    @Bindable
    protected boolean locked;
    @Bindable
    protected boolean muted;
    @Bindable
    protected float progress;
    @Bindable
    protected GradientBackgroundEvent gradient;

    /**
     * Arguments are stored strictly by position: the first view goes to dimOverlay, the second to
     * brandLogo, and so on through secondaryTitleText. A subclass must therefore pass the views in
     * this order whatever the parameter names say.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount,
                          ConstraintLayout rootLayout, BrandTileLogoBinding brandLogo,
                          TextView titleView, View shadowView, ConstraintLayout infoPanel,
                          TextView subtitleView, ConstraintLayout badgePanel,
                          TextView badgeText, TextView timeText, TextView durationText,
                          TextView progressText, ConstraintLayout footerPanel,
                          TextView watchedText, OptimizedImageView thumbnail,
                          TextView overlayText, View gradientOverlay, TextView extraText
    ) {

        // The superclass is initialised first, and localFieldCount tells it how many observable
        // fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.dimOverlay = rootLayout;
        this.brandLogo = brandLogo;
        this.clipSeparator = titleView;
        this.shadowView = shadowView;
        this.clipContainer = infoPanel;
        this.clipTitle = subtitleView;
        this.episodeContainer = badgePanel;
        this.episodeInfoLine = badgeText;
        this.episodeTitle = timeText;
        this.clipInfoText = durationText;
        this.movieInfoText = progressText;
        this.movieContainer = footerPanel;
        this.movieTitle = watchedText;
        this.tileImage = thumbnail;
        this.ratingText = overlayText;
        this.movieDivider = gradientOverlay;
        this.secondaryTitleText = extraText;
    }


    /**
     * Each setter is abstract. The concrete bindings in this package implement setters by storing
     * the value, setting a dirty bit, notifying listeners and requesting a rebind.
     */
    public abstract void setVideo(@Nullable VideoItem item);

    public abstract void setBrandItem(@Nullable BffImage item);

    public abstract void setProgress(float newProgress);

    public abstract void setFocused(boolean stateChange);

    public abstract void setHidden(boolean value);

    public abstract void setMuted(boolean value);

    public abstract void setGradient(@Nullable GradientBackgroundEvent event);

}
