/*
 * Holds the typed handle for a brand slideshow slide: eight view references set once in the
 * constructor, plus four bindable inputs. The inputs are a dimension calculator, a load handler, a
 * click handler and the SlideItem itself. No setters are declared here, so subclass code writes
 * the inputs and the getters only read them back. Instances come from the inflate overloads, which
 * all finish in inflateInternal with the same layout, or from bind on an existing view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.data.model.api.bff.SlideItem;
import events.EventHandler;
import events.ItemData;

/**
 * Binding for the bff_brand_slideshow_item layout: a brand page's slideshow slide (the commonui mapper builds SlideTileBinding for layout-v21).
 */
public abstract class BffBrandSlideshowItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backgroundFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView metaText;

    @NonNull
    public final TextView badgeText;

    /**
     * Each of the four inputs starts null and stays null until subclass code assigns it.
     */
    @Bindable
    @Nullable
    protected LeadDimensionCalculator leadCalculator;

    @Bindable
    @Nullable
    protected EventHandler<SlideItem> slideLoadHandler;

    @Bindable
    @Nullable
    protected ItemData<SlideItem> slideClickHandler;

    @Bindable
    @Nullable
    protected SlideItem slideItem;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its observer table. The views are
     * stored exactly as passed.
     */
    protected BffBrandSlideshowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout backgroundFrame
        , View divider
        , ImageView image
        , ProgressBar progress
        , TextView titleText
        , TextView subtitleText
        , TextView metaText
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundFrame = backgroundFrame;
        this.divider = divider;
        this.image = image;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.metaText = metaText;
        this.badgeText = badgeText;
    }

    /**
     * This getter and the next two return fields under different names: leadCalculator,
     * slideLoadHandler and slideClickHandler, in that order.
     */
    @Nullable
    public LeadDimensionCalculator getDimensionCalculator() {
        return leadCalculator;
    }

    @Nullable
    public EventHandler<SlideItem> getTileListener() {
        return slideLoadHandler;
    }

    @Nullable
    public ItemData<SlideItem> getTileCallback() {
        return slideClickHandler;
    }

    @Nullable
    public SlideItem getSlideItem() {
        return slideItem;
    }

    /**
     * Supplies the default binding component and defers to the four-argument overload.
     */
    @NonNull
    public static BffBrandSlideshowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path reaches this method. The view joins root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static BffBrandSlideshowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BffBrandSlideshowItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_brand_slideshow_item, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attachment, so the root element's layout params are dropped.
     */
    @NonNull
    public static BffBrandSlideshowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view inflated from this same layout, and casts the binding found for it.
     */
    public static BffBrandSlideshowItemBinding bind(@NonNull View view) {
        return (BffBrandSlideshowItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_brand_slideshow_item);
    }
}
