/*
 * Holds the logo view of one network tile in the shows list, together with the brand, selection
 * flag, dark flag and click handler that its layout reads. The inflate overloads share one path to
 * inflateInternal, and bind wraps an existing view of the same layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.BrandItem;
import events.EventHandler;

/**
 * Binding for the shows_list_item_networks layout: a brand (network) tile of the shows list: logo, selected and dark states.
 */
public abstract class ShowsListItemNetworksBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandLogo;

    @Bindable
    @Nullable
    protected BrandItem mItem;

    /**
     * A boxed Boolean, so it stays null until set. Unboxing the result of getIsSelected without a
     * null check throws a NullPointerException.
     */
    @Bindable
    @Nullable
    protected Boolean mSelected;

    /**
     * Also boxed and null until written, with the same unboxing rule as mSelected.
     */
    @Bindable
    @Nullable
    protected Boolean mIsDark;

    /**
     * Typed on BrandItem, the same type as mItem.
     */
    @Bindable
    @Nullable
    protected EventHandler<BrandItem> mOnBrandClick;

    protected ShowsListItemNetworksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView brandLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogo = brandLogo;
    }

    @Nullable
    public BrandItem getItem() {
        return mItem;
    }

    /**
     * The getter name differs from the field name; it returns mSelected.
     */
    @Nullable
    public Boolean getIsSelected() {
        return mSelected;
    }

    @Nullable
    public Boolean getIsDark() {
        return mIsDark;
    }

    @Nullable
    public EventHandler<BrandItem> getOnBrandClick() {
        return mOnBrandClick;
    }

    @NonNull
    public static ShowsListItemNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowsListItemNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowsListItemNetworksBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.shows_list_item_networks, root, attachToRoot, component);
    }

    @NonNull
    public static ShowsListItemNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root that was built with no parent view.
        return inflate(inflater, null, false);
    }

    public static ShowsListItemNetworksBinding bind(@NonNull View view) {
        return (ShowsListItemNetworksBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.shows_list_item_networks);
    }
}
