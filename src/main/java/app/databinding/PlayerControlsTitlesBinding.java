/*
 * Declares the binding type for the vod_tv_view_video_player_controls_titles layout: nine views
 * captured once at construction and four bindable view-model slots. The setters are abstract, so
 * the layout's concrete subclass stores each model and schedules the view update. Each getter
 * returns the stored field, which is null before its setter runs. The static inflate and bind
 * methods go through the data binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.di2.VodTvControlsViewModel;
import app.vod2.AdViewModel;
import app.vod2.NavViewModel;
import app.vod2.TitlesViewModel;

/**
 * Binding for the vod_tv_view_video_player_controls_titles layout: the VOD player controls' titles (ad label, thumbnail, primary and secondary titles).
 */
public abstract class PlayerControlsTitlesBinding extends ViewDataBinding {
    @NonNull
    public final TextView adLabel;

    @NonNull
    public final LinearLayout clipAndTitle;

    @NonNull
    public final TextView enabledView;

    @NonNull
    public final ImageView thumbnail;

    /**
     * A ConstraintLayout Flow helper, which arranges the views it references and draws nothing
     * itself.
     */
    @NonNull
    public final Flow titlesFlow;

    @NonNull
    public final TextView primaryTitleView;

    @NonNull
    public final TextView primarySubtitleView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final TextView secondarySubtitleView;

    /**
     * Slot types follow the declarations, not the names: this one holds a NavViewModel, and
     * mDetailsModel a TitlesViewModel.
     */
    @Bindable
    @Nullable
    protected NavViewModel mTitleModel;

    @Bindable
    @Nullable
    protected TitlesViewModel mDetailsModel;

    /**
     * mControlsModel and mPlaybackModel use the same names and types as the player screen
     * binding's slots.
     */
    @Bindable
    @Nullable
    protected AdViewModel mControlsModel;

    @Bindable
    @Nullable
    protected VodTvControlsViewModel mPlaybackModel;

    /**
     * The nine view arguments are assigned one to one in this order, so callers must pass them in
     * exactly the parameter order.
     */
    protected PlayerControlsTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adLabel
        , LinearLayout clipAndTitle
        , TextView enabledView
        , ImageView thumbnail
        , Flow titlesFlow
        , TextView primaryTitleView
        , TextView primarySubtitleView
        , TextView secondaryTitleView
        , TextView secondarySubtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLabel = adLabel;
        this.clipAndTitle = clipAndTitle;
        this.enabledView = enabledView;
        this.thumbnail = thumbnail;
        this.titlesFlow = titlesFlow;
        this.primaryTitleView = primaryTitleView;
        this.primarySubtitleView = primarySubtitleView;
        this.secondaryTitleView = secondaryTitleView;
        this.secondarySubtitleView = secondarySubtitleView;
    }

    public abstract void setTitleModel(@Nullable NavViewModel mTitleModel);

    @Nullable
    public NavViewModel getTitleModel() {
        // Returns whatever the last setTitleModel call stored, without triggering a rebind.
        return mTitleModel;
    }

    public abstract void setDetailsModel(@Nullable TitlesViewModel mDetailsModel);

    @Nullable
    public TitlesViewModel getDetailsModel() {
        return mDetailsModel;
    }

    public abstract void setControlsModel(@Nullable AdViewModel mControlsModel);

    @Nullable
    public AdViewModel getControlsModel() {
        return mControlsModel;
    }

    public abstract void setPlaybackModel(@Nullable VodTvControlsViewModel mPlaybackModel);

    @Nullable
    public VodTvControlsViewModel getPlaybackModel() {
        return mPlaybackModel;
    }

    @NonNull
    public static PlayerControlsTitlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerControlsTitlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root only supplies layout parameters, and the inflated view
        // is returned unattached.
        return ViewDataBinding.<PlayerControlsTitlesBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_view_video_player_controls_titles, root, attachToRoot, component);
    }

    @NonNull
    public static PlayerControlsTitlesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters come from a container.
        return inflate(inflater, null, false);
    }

    public static PlayerControlsTitlesBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout, and casts the library's result to this base
        // type.
        return (PlayerControlsTitlesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_view_video_player_controls_titles);
    }
}
