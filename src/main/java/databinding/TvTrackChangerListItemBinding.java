/*
 * Binds one track changer row: a trackName text view plus a bindable PlayerTrackModel held in
 * mTrack. setTrack is abstract, so storing the model and refreshing the text belongs to the
 * concrete subclass, while getTrack returns whatever was last stored, or null before any set. The
 * static inflate and bind factories work as in the lead bindings, using the track changer list
 * item layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import player.track.PlayerTrackModel;

/**
 * Binding for the tv_track_changer_list_item layout: one audio or subtitle track of the track changer.
 */
public abstract class TvTrackChangerListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView trackName;

    /**
     * Marked bindable so changes to the track can be observed as a property of this binding.
     */
    @Bindable
    protected PlayerTrackModel mTrack;

    protected TvTrackChangerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView trackName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackName = trackName;
    }

    /**
     * Accepts null, so a row can be cleared as well as filled.
     */
    public abstract void setTrack(@Nullable PlayerTrackModel track);

    @Nullable
    public PlayerTrackModel getTrack() {
        // Returns the stored model without copying; null until a track is set.
        return mTrack;
    }

    @NonNull
    public static TvTrackChangerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and falls through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvTrackChangerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TvTrackChangerListItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.tv_track_changer_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TvTrackChangerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row, which a list adapter or the caller must attach.
        return inflate(inflater, null, false);
    }

    public static TvTrackChangerListItemBinding bind(@NonNull View view) {
        // The view must come from the track changer list item layout for the cast to hold.
        return (TvTrackChangerListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.tv_track_changer_list_item);
    }
}
