/*
 * Base of the track changer's data binding: it holds the two grids taken from the layout and the
 * view model that the layout's expressions read.
 */
package multiccbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.factory3.GalteLixViewModel;

/**
 * Binding for the tv_track_changer_fragment layout: the captions tracks' grid and the audio tracks'
 * grid of the track changer, with its view model.
 */
public abstract class GalteLixTvBinding extends ViewDataBinding {
    /**
     * Both grids come in through the constructor and are never reassigned.
     */
    @NonNull
    public final VerticalGridView audioTracksView;

    @NonNull
    public final VerticalGridView ccTracksView;

    /**
     * Null until a view model is set; getViewModel returns it as is, so callers must allow for
     * null.
     */
    @Bindable
    protected GalteLixViewModel mViewModel;

    protected GalteLixTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalGridView audioTracksView
        , VerticalGridView ccTracksView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTracksView = audioTracksView;
        this.ccTracksView = ccTracksView;
    }

    public abstract void setViewModel(@Nullable GalteLixViewModel viewModel);

    @Nullable
    public GalteLixViewModel getViewModel() {
        return mViewModel;
    }
}
