/*
 * Declares the abstract base for the replay tile binding. It holds final references to the tile's
 * views and the included logo binding, plus bindable item, active and brand title fields. Static
 * inflate and bind methods create an instance or attach one to an existing view through
 * DataBindingUtil. setItem is left to a subclass, and getItem returns whatever that subclass
 * stored in mItem.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.customview.OptimizedImageView;
import replay.ReplayItem;

/**
 * Binding for the section_replay_item_tv layout: a replay tile.
 */
public abstract class SectionReplayItemTvBinding extends ViewDataBinding {
    @NonNull
    public final LogoBinding brandLogoBinding;

    @NonNull
    public final OptimizedImageView imageView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final TextView tertiaryTitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View itemContainer;

    @Bindable
    protected ReplayItem mItem;

    /**
     * Boxed Boolean, so unlike a primitive flag it can hold null until a value is set.
     */
    @Bindable
    protected Boolean mActive;

    @Bindable
    protected String mBrandTitle;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed local fields, and
     * the views are stored exactly as the caller passes them.
     */
    protected SectionReplayItemTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LogoBinding brandLogoBinding
        , OptimizedImageView imageView
        , TextView secondaryTitleView
        , TextView tertiaryTitleView
        , TextView titleView
        , View itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoBinding = brandLogoBinding;
        this.imageView = imageView;
        this.secondaryTitleView = secondaryTitleView;
        this.tertiaryTitleView = tertiaryTitleView;
        this.titleView = titleView;
        this.itemContainer = itemContainer;
    }

    /**
     * Abstract; the subclass decides how the item is stored and when the views are rebound.
     */
    public abstract void setItem(@Nullable ReplayItem item);

    @Nullable
    public ReplayItem getItem() {
        return mItem;
    }

    @NonNull
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered on DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<SectionReplayItemTvBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_replay_item_tv, root, attachToRoot, component);
    }

    @NonNull
    public static SectionReplayItemTvBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SectionReplayItemTvBinding bind(@NonNull View view) {
        return (SectionReplayItemTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_replay_item_tv);
    }
}
