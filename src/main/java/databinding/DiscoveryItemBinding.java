/*
 * Holds references to the twelve views of the discovery item layout, among them a video player
 * view. It also holds four bindable values: a story item, a player controller, a progress flag and
 * a fetch callback. Getters read the fields directly while the setters are abstract, so a subclass
 * decides how new values reach the views. inflate and bind are the ways to obtain an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.player.controller.PlayerController;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import com.cylara.data.model.api.bff.VideoStoryItem;
import events.EventHandler;

/**
 * Binding for the discovery_item layout: a video story tile of the discovery carousel, its player, gradients and titles.
 */
public abstract class DiscoveryItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final FrameLayout discoveryBrandLogo;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final View fadeGradientView;

    @NonNull
    public final ConstraintLayout gradientLayout;

    @NonNull
    public final TextView seriesTitleView;

    @NonNull
    public final View solidGradientView;

    @NonNull
    public final TextView seriesTitleLabel;

    @NonNull
    public final ConstraintLayout tileLayout;

    /**
     * The player view is held like any other view; this class itself does not start, stop or
     * release playback.
     */
    @NonNull
    public final ExoPlayerVideoView playerView;

    /**
     * These bindable fields use the plain property names, and each nullable one reads as null
     * until its setter stores a value.
     */
    @Bindable
    @Nullable
    protected VideoStoryItem video;

    @Bindable
    @Nullable
    protected PlayerController viewModel;

    /**
     * A primitive boolean, so getShowProgress returns false before any value is stored.
     */
    @Bindable
    protected boolean showProgress;

    @Bindable
    @Nullable
    protected EventHandler<VideoStoryItem> fetchCallback;

    /**
     * The arguments are positional. Among them are three ConstraintLayouts, three TextViews, two
     * FrameLayouts and two plain Views, so swapping two of the same type still compiles but wires
     * the wrong view.
     */
    protected DiscoveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView logo
        , FrameLayout discoveryBrandLogo
        , ConstraintLayout rootLayout
        , TextView secondaryTitleView
        , View fadeGradientView
        , ConstraintLayout gradientLayout
        , TextView seriesTitleView
        , View solidGradientView
        , TextView seriesTitleLabel
        , ConstraintLayout tileLayout
        , ExoPlayerVideoView playerView
    ) {
        // Java requires this call first; the final view fields can only be assigned after it, here
        // and nowhere else.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.logo = logo;
        this.discoveryBrandLogo = discoveryBrandLogo;
        this.rootLayout = rootLayout;
        this.secondaryTitleView = secondaryTitleView;
        this.fadeGradientView = fadeGradientView;
        this.gradientLayout = gradientLayout;
        this.seriesTitleView = seriesTitleView;
        this.solidGradientView = solidGradientView;
        this.seriesTitleLabel = seriesTitleLabel;
        this.tileLayout = tileLayout;
        this.playerView = playerView;
    }

    public abstract void setVideo(@Nullable VideoStoryItem video);

    @Nullable
    public VideoStoryItem getVideo() {
        return video;
    }

    public abstract void setViewModel(@Nullable PlayerController viewModel);

    @Nullable
    public PlayerController getViewModel() {
        return viewModel;
    }

    public abstract void setShowProgress(boolean showProgress);

    public boolean getShowProgress() {
        return showProgress;
    }

    public abstract void setFetchCallback(@Nullable EventHandler<VideoStoryItem> fetchCallback);

    @Nullable
    public EventHandler<VideoStoryItem> getFetchCallback() {
        return fetchCallback;
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component and defers to the deprecated overload, so there is one
        // inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id; the view joins root only when attachToRoot is true.
        return ViewDataBinding.<DiscoveryItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.discovery_item, root, attachToRoot, component);
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the result has no parent and no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static DiscoveryItemBinding bind(@NonNull View view) {
        // Looks up the binding registered for this layout id; the cast assumes the view came from
        // that layout.
        return (DiscoveryItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.discovery_item);
    }
}
