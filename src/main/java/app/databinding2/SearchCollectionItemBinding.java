/*
 * Holds the views of one series tile in the default search list, along with the values its layout
 * reads. Every inflate overload ends in a single inflateInternal call with this tile's layout, and
 * bind attaches to a view already inflated from that layout. Both return this abstract type, so
 * callers hand data over through the abstract setters, which a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.analytics.video.VideoPreviewAnalytics;
import app.binding5.BrandTileLogoBinding;
import carousel.CarouselState2;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;
import gardatix.coordinator.Coordinator;

/**
 * Binding for the view_search_default_collection_item layout (television): a series tile of the
 * default search list with its poster, title, brand logo and video preview.
 */
public abstract class SearchCollectionItemBinding extends ViewDataBinding {
    /**
     * Poster image. Like every view field here it is final and set once by the constructor, so it
     * holds whatever view the subclass passed in.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Binding of an included brand logo layout, so its inner views are reached through this object
     * and not through fields of the tile.
     */
    @NonNull
    public final BrandTileLogoBinding mboundView01;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView labelView;

    /**
     * Nested binding of the preview player layout. Its own variables are set on it directly, not
     * through this tile's fields.
     */
    @NonNull
    public final VideoPlayerBinding previewBinding;

    /**
     * The series shown by the tile. getTile returns this field, and setTile is the abstract setter
     * that takes the same type.
     */
    @Bindable
    @Nullable
    protected SeriesItem item;

    @Bindable
    @Nullable
    protected Coordinator listener;

    @Bindable
    @Nullable
    protected Integer position;

    @Bindable
    @Nullable
    protected CarouselState2 viewState;

    /**
     * Primitive, so it reads false until written, unlike the nullable boxed fields around it.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    protected boolean expanded;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    @Bindable
    @Nullable
    protected VideoPreviewAnalytics dataModel;

    /**
     * Subclasses pass the views found in the layout in this fixed order. The count tells the base
     * class how many observed fields it must track.
     */
    protected SearchCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , BrandTileLogoBinding mboundView01
        , LinearLayout container
        , TextView labelView
        , VideoPlayerBinding previewBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.mboundView01 = mboundView01;
        this.container = container;
        this.labelView = labelView;
        this.previewBinding = previewBinding;
    }

    /**
     * Abstract, so the concrete binding for this layout decides how a new series reaches the
     * views.
     */
    public abstract void setTile(@Nullable SeriesItem tile);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

    @Nullable
    public SeriesItem getTile() {
        return item;
    }

    /**
     * Uses the process-wide default binding component, so binding adapters come from whatever
     * component DataBindingUtil currently holds.
     */
    @NonNull
    public static SearchCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchCollectionItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_default_collection_item, root, attachToRoot, component);
    }

    /**
     * Passes a null parent with attachToRoot false, so the root view comes back unattached and
     * without parent layout params.
     */
    @NonNull
    public static SearchCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view inflated from this same layout; only then does the cast give the typed
     * binding.
     */
    public static SearchCollectionItemBinding bind(@NonNull View view) {
        return (SearchCollectionItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_default_collection_item);
    }
}
