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

/**
 * Abstract base class for a video card layout; subclasses hold the dirty state and decide how each
 * variable is drawn.
 */
abstract public class CardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the included logo layout's binding, not a view, and the subclass must execute it
     * along with its own bindings.
     */
    @NonNull
    public final BrandTileLogoBinding brandLogo;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ConstraintLayout infoPanel;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout badgePanel;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final TextView watchedText;
    @NonNull
    public final OptimizedImageView thumbnail;
    @NonNull
    public final TextView overlayText;
    @NonNull
    public final View gradientOverlay;
    @NonNull
    public final TextView extraText;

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
    /**
     * The range of progress is not enforced here; subclasses decide how to read it.
     */
    @Bindable
    protected float progress;
    @Bindable
    protected GradientBackgroundEvent gradient;

    /**
     * View arguments must come in this exact order; subclasses pass them cast from their binding
     * slots.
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

        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.brandLogo = brandLogo;
        this.titleView = titleView;
        this.shadowView = shadowView;
        this.infoPanel = infoPanel;
        this.subtitleView = subtitleView;
        this.badgePanel = badgePanel;
        this.badgeText = badgeText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.progressText = progressText;
        this.footerPanel = footerPanel;
        this.watchedText = watchedText;
        this.thumbnail = thumbnail;
        this.overlayText = overlayText;
        this.gradientOverlay = gradientOverlay;
        this.extraText = extraText;
    }


    /**
     * Each setter should store its variable, mark it dirty and request a rebind, the same way the
     * other bindings in this package do.
     */
    public abstract void setVideo(@Nullable VideoItem item);

    public abstract void setBrandItem(@Nullable BffImage item);

    public abstract void setProgress(float newProgress);

    public abstract void setFocused(boolean stateChange);

    public abstract void setHidden(boolean value);

    public abstract void setMuted(boolean value);

    public abstract void setGradient(@Nullable GradientBackgroundEvent event);

}
