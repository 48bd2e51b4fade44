/*
 * Declares the binding type for the view_watched_layer_show_detail layout, on top of the base that
 * holds the bindable Video. It adds a getter for that Video, plus static inflate and bind methods
 * that go through the data binding library with the default component. setVideo stays abstract
 * here, so the layout's concrete subclass does the storing and rebinding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.Video;

/**
 * Binding for the view_watched_layer_show_detail layout: watched marker of a show detail video (the layout's
 * {@link ViewWatchedLayerShowDetailBinding}, the type the show detail cards cast it to).
 */
public abstract class WatchedProgressBinding extends ViewWatchedLayerShowDetailBinding {
    protected WatchedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Video getVideo() {
        // Null until setVideo has run on this instance, since the field starts unset.
        return video;
    }

    @NonNull
    public static WatchedProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WatchedProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WatchedProgressBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_watched_layer_show_detail, root, attachToRoot, component);
    }

    @NonNull
    public static WatchedProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static WatchedProgressBinding bind(@NonNull View view) {
        return (WatchedProgressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_watched_layer_show_detail);
    }
}
