/*
 * Declares the views and bindable state of a now-playing tile. These include text views for
 * titles, badges and an accessibility label, an image with a gradient overlay, a brand logo, and a
 * progress bar supplied as an included PercentBinding inside its own container. A generated
 * subclass implements the five setters, storing values into the protected fields and applying them
 * when it binds. The constructor only stores the view references it is given.
 */
package app.databinding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.OnAirNowItem;

public abstract class NowPlayingTileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final View gradientOverlay;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView brandLogo;

    /**
     * A child binding rather than a view, so its own variables and rebinding are handled through
     * that binding.
     */
    @NonNull
    public final PercentBinding progressBar;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView upcomingBadge;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView ariaLabel;

    /**
     * The item whose data fills the tile; it is nullable, unlike the primitive flags below, which
     * default to false.
     */
    @Bindable
    protected OnAirNowItem mNowPlaying;
    @Bindable
    protected boolean mUpcoming;
    @Bindable
    protected GradientBackgroundEvent mGradientEvent;
    @Bindable
    protected boolean mShowProgress;
    @Bindable
    protected boolean mLive;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; every
     * view argument is expected non-null as marked.
     */
    protected NowPlayingTileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView title, TextView subtitle, FrameLayout progressContainer, View gradientOverlay, ImageView image, ImageView brandLogo, PercentBinding progressBar, TextView badge, TextView upcomingBadge, TextView secondaryTitle, TextView ariaLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.progressContainer = progressContainer;
        this.gradientOverlay = gradientOverlay;
        this.image = image;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
        this.badge = badge;
        this.upcomingBadge = upcomingBadge;
        this.secondaryTitle = secondaryTitle;
        this.ariaLabel = ariaLabel;

    }

    public abstract void setNowPlaying(@Nullable OnAirNowItem nowPlaying);

    public abstract void setUpcoming(boolean upcoming);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setLive(boolean live);

}
