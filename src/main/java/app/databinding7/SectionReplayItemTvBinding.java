package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import replay.ReplayItem;

/**
 * Binding for the section_replay_item_tv layout: a replay tile.
 */
public abstract class SectionReplayItemTvBinding extends ViewDataBinding {
    @NonNull
    public final View itemContainer;

    @Bindable
    protected ReplayItem mItem;

    protected SectionReplayItemTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
    }

    public abstract void setItem(@Nullable ReplayItem item);

    @Nullable
    public ReplayItem getItem() {
        return mItem;
    }

    @NonNull
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SectionReplayItemTvBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_replay_item_tv, root, attachToRoot, component);
    }

    @NonNull
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionReplayItemTvBinding bind(@NonNull View view) {
        return (SectionReplayItemTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_replay_item_tv);
    }
}
