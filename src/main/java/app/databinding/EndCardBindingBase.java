/*
 * Declares the binding type for the vod_tv_activity_video_player layout: seven views captured once
 * at construction and seven bindable view-model slots. Each slot has an abstract setter, so the
 * layout's concrete subclass stores the model and schedules the view update, and a getter that
 * returns the stored field as is. The static inflate and bind methods create or attach an instance
 * through the data binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import app.di2.TvPlayerViewModel;
import app.di2.VodTvControlsViewModel;
import app.vod2.AdViewModel;
import app.vod2.ErrorViewModel;
import app.vod2.PlayerMessageViewModel;
import app.vod2.ProgressViewModel;
import app.vod2.VodPlayerViewModel;

/**
 * Binding for the vod_tv_activity_video_player layout: the player screen: the video, its overlays and the end card.
 */
public abstract class EndCardBindingBase extends ViewDataBinding {
    /**
     * A BrowseFrameLayout passed separately from _root; getRoot() from ViewDataBinding still
     * returns the layout's root as a plain View.
     */
    @NonNull
    public final BrowseFrameLayout root;

    @NonNull
    public final FrameLayout endCardBingeContainer;

    @NonNull
    public final FrameLayout endCardContainer;

    @NonNull
    public final View linkproviderSuccessOverlay;

    @NonNull
    public final FrameLayout peacockContainer;

    @NonNull
    public final FrameLayout trackChangeContainer;

    @NonNull
    public final FrameLayout videoViewContainer;

    /**
     * Each slot's type comes from its declaration, not its name: this one holds an ErrorViewModel,
     * mCardModel a TvPlayerViewModel, and mThemeModel a VodPlayerViewModel.
     */
    @Bindable
    @Nullable
    protected ErrorViewModel mConfigModel;

    @Bindable
    @Nullable
    protected ProgressViewModel mViewStateModel;

    @Bindable
    @Nullable
    protected AdViewModel mControlsModel;

    @Bindable
    @Nullable
    protected TvPlayerViewModel mCardModel;

    @Bindable
    @Nullable
    protected PlayerMessageViewModel mSettingsModel;

    @Bindable
    @Nullable
    protected VodPlayerViewModel mThemeModel;

    @Bindable
    @Nullable
    protected VodTvControlsViewModel mPlaybackModel;

    /**
     * The view arguments are assigned one to one to the final fields, so callers must pass them in
     * exactly the parameter order.
     */
    protected EndCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BrowseFrameLayout root
        , FrameLayout endCardBingeContainer
        , FrameLayout endCardContainer
        , View linkproviderSuccessOverlay
        , FrameLayout peacockContainer
        , FrameLayout trackChangeContainer
        , FrameLayout videoViewContainer
    ) {
        // Runs before the fields are assigned, so the views are not yet set while the superclass
        // constructor executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.endCardBingeContainer = endCardBingeContainer;
        this.endCardContainer = endCardContainer;
        this.linkproviderSuccessOverlay = linkproviderSuccessOverlay;
        this.peacockContainer = peacockContainer;
        this.trackChangeContainer = trackChangeContainer;
        this.videoViewContainer = videoViewContainer;
    }

    public abstract void setConfigModel(@Nullable ErrorViewModel mConfigModel);

    @Nullable
    public ErrorViewModel getConfigModel() {
        // Null until setConfigModel has stored a model; the getter does no binding work.
        return mConfigModel;
    }

    public abstract void setViewStateModel(@Nullable ProgressViewModel mViewStateModel);

    @Nullable
    public ProgressViewModel getViewStateModel() {
        return mViewStateModel;
    }

    public abstract void setControlsModel(@Nullable AdViewModel mControlsModel);

    @Nullable
    public AdViewModel getControlsModel() {
        return mControlsModel;
    }

    public abstract void setCardModel(@Nullable TvPlayerViewModel mCardModel);

    @Nullable
    public TvPlayerViewModel getCardModel() {
        return mCardModel;
    }

    public abstract void setSettingsModel(@Nullable PlayerMessageViewModel mSettingsModel);

    @Nullable
    public PlayerMessageViewModel getSettingsModel() {
        return mSettingsModel;
    }

    public abstract void setThemeModel(@Nullable VodPlayerViewModel mThemeModel);

    @Nullable
    public VodPlayerViewModel getThemeModel() {
        return mThemeModel;
    }

    public abstract void setPlaybackModel(@Nullable VodTvControlsViewModel mPlaybackModel);

    @Nullable
    public VodTvControlsViewModel getPlaybackModel() {
        return mPlaybackModel;
    }

    /**
     * Delegates to the four-argument form with the library's default binding component.
     */
    @NonNull
    public static EndCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EndCardBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_activity_video_player, root, attachToRoot, component);
    }

    @NonNull
    public static EndCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static EndCardBindingBase bind(@NonNull View view) {
        // Expects a view inflated from this layout, and casts the library's result to this base
        // type.
        return (EndCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_activity_video_player);
    }
}
