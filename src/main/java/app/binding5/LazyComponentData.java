/*
 * Exposes the collapsing app bar views of the hero slideshow layout as final fields and declares
 * the bindable variables that drive it: loading, visibility and has-more flags, page data with a
 * current position, indicator alignment and two item event handlers. Getters return the protected
 * fields directly, while each declared setter is abstract, so a concrete subclass decides how a
 * new value reaches the views. Instances come from the static inflate and bind factories, which
 * supply the layout id and the binding component before handing off to ViewDataBinding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.bffcomponent.state.SectionState;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import events.EventHandler;
import java.util.List;

/**
 * Binding for the bff_hero_appbar_slideshow layout: the collapsing app bar with the hero slideshow (the commonui mapper builds CarouselToolbarBinding).
 */
public abstract class LazyComponentData extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout carouselContainer;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final CarouselBinding emptyState;

    /**
     * Read through getSectionState; this class declares no setter for it.
     */
    @Bindable
    @Nullable
    protected SectionState mSectionState;

    @Bindable
    protected boolean loading;

    @Bindable
    @Nullable
    protected BffViewModel bffViewModel;

    @Bindable
    @Nullable
    protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    @Bindable
    protected boolean visible;

    @Bindable
    @Nullable
    protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

    @Bindable
    protected boolean hasMore;

    /**
     * Starts at the Java default of 0 until set, and no range check against pageData is made here.
     */
    @Bindable
    protected int currentPosition;

    @Bindable
    @Nullable
    protected List<CarouselScrollPageData> pageData;

    @Bindable
    @Nullable
    protected EventHandler<Item> items;

    @Bindable
    @Nullable
    protected EventHandler<UpcomingLiveSlideItem> largeItems;

    /**
     * The four views are found by the caller and passed in once, so they stay the same for the
     * binding's whole life; _localFieldCount tells the base class how many observable slots may be
     * registered.
     */
    protected LazyComponentData(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FrameLayout carouselContainer
        , CollapsingToolbarLayout toolbarLayout
        , CarouselBinding emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.carouselContainer = carouselContainer;
        this.toolbarLayout = toolbarLayout;
        this.emptyState = emptyState;
    }

    @Nullable
    public SectionState getSectionState() {
        return mSectionState;
    }

    /**
     * Setters are abstract, so storing the value and scheduling a rebind are left to the subclass;
     * each getter here just returns the field as last stored.
     */
    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    public abstract void setBffViewModel(@Nullable BffViewModel bffViewModel);

    @Nullable
    public BffViewModel getBffViewModel() {
        return bffViewModel;
    }

    public abstract void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);

    @Nullable
    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return visible;
    }

    public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);

    @Nullable
    public PageIndicatorDecoration.IndicatorAlignment getIndicatorAlignment() {
        return indicatorAlignment;
    }

    public abstract void setHasMore(boolean hasMore);

    public boolean getHasMore() {
        return hasMore;
    }

    public abstract void setCurrentPosition(int currentPosition);

    public int getCurrentPosition() {
        return currentPosition;
    }

    public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);

    @Nullable
    public List<CarouselScrollPageData> getPageData() {
        return pageData;
    }

    public abstract void setItems(@Nullable EventHandler<Item> items);

    @Nullable
    public EventHandler<Item> getItems() {
        return items;
    }

    public abstract void setLargeItems(@Nullable EventHandler<UpcomingLiveSlideItem> largeItems);

    @Nullable
    public EventHandler<UpcomingLiveSlideItem> getLargeItems() {
        return largeItems;
    }

    /**
     * Uses the default component from DataBindingUtil, so the binding adapters come from the
     * app-wide setting.
     */
    @NonNull
    public static LazyComponentData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LazyComponentData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, and the type argument assumes that layout's
        // binding class is this one or a subclass of it.
        return ViewDataBinding.<LazyComponentData>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_hero_appbar_slideshow, root, attachToRoot, component);
    }

    /**
     * With a null root and attachToRoot false, the returned view is not attached and its XML
     * layout params are not resolved against any parent, so the caller must add it to a container.
     */
    @NonNull
    public static LazyComponentData inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LazyComponentData bind(@NonNull View view) {
        // Wraps a view that is already inflated from the same layout instead of inflating a new
        // one, and casts the general binding result to this type.
        return (LazyComponentData) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_hero_appbar_slideshow);
    }
}
