/*
 * Declares the data-binding contract for the hero image carousel layout, with its root
 * RelativeLayout and CarouselRecyclerView held as final fields. Fourteen bindable variables are
 * kept as protected fields, and each has a public getter. Nine of them have abstract setters, so a
 * concrete subclass decides how each change is tracked and applied to the views. The static
 * inflate and bind factories hand the layout to ViewDataBinding, which builds the concrete
 * subclass and returns it as this type.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import java.util.List;

import events.EventHandler;
import events.ItemData;
import gardatix.coordinator.Coordinator;

/**
 * Binding for the view_hero_image_carousel layout: the hero image carousel (the commonui mapper builds ViewHeroImageCarouselBindingImpl, and ViewHeroImageCarouselBindingSw600dpImpl for sw600dp).
 */
public abstract class ViewHeroImageCarouselBinding extends ViewDataBinding {
    /**
     * Both view fields are set once in the constructor from views the subclass has already mapped,
     * so they stay the same for the binding's whole life.
     */
    @NonNull
    public final RelativeLayout carouselRoot;

    @NonNull
    public final CarouselRecyclerView carouselRecyclerView;

    /**
     * Primitive variables start at their Java defaults, so infinite and looping read false and
     * currentPage reads 0 until a setter runs.
     */
    @Bindable
    protected boolean infinite;

    @Bindable
    protected boolean looping;

    /**
     * bffData, viewState, slideItems, slideItem and slideListener have getters here but no
     * abstract setter, so only subclass methods write them.
     */
    @Bindable
    @Nullable
    protected BffSection bffData;

    @Bindable
    @Nullable
    protected Coordinator viewState;

    @Bindable
    @Nullable
    protected BffViewModel viewModel;

    @Bindable
    @Nullable
    protected List<CarouselScrollPageData> pageData;

    @Bindable
    @Nullable
    protected EventHandler<SlideItem> slideItems;

    @Bindable
    @Nullable
    protected SlideItem slideItem;

    @Bindable
    @Nullable
    protected ItemData<SlideItem> slideListener;

    @Bindable
    @Nullable
    protected EventHandler<Item> items;

    @Bindable
    @Nullable
    protected EventHandler<UpcomingLiveSlideItem> contentItems;

    @Bindable
    protected int currentPage;

    @Bindable
    @Nullable
    protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    @Bindable
    @Nullable
    protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and the two
     * views arrive already resolved.
     */
    protected ViewHeroImageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout carouselRoot
        , CarouselRecyclerView carouselRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselRoot = carouselRoot;
        this.carouselRecyclerView = carouselRecyclerView;
    }

    /**
     * Each abstract setter leaves it to the subclass to choose which dirty bit it sets and whether
     * it schedules a rebind.
     */
    public abstract void setInfinite(boolean infinite);

    public boolean getInfinite() {
        return infinite;
    }

    public abstract void setLooping(boolean looping);

    public boolean getLooping() {
        return looping;
    }

    @Nullable
    public BffSection getBffData() {
        return bffData;
    }

    @Nullable
    public Coordinator getViewState() {
        return viewState;
    }

    public abstract void setViewModel(@Nullable BffViewModel viewModel);

    @Nullable
    public BffViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);

    @Nullable
    public List<CarouselScrollPageData> getPageData() {
        return pageData;
    }

    @Nullable
    public EventHandler<SlideItem> getSlideItems() {
        return slideItems;
    }

    @Nullable
    public SlideItem getSlideItem() {
        return slideItem;
    }

    @Nullable
    public ItemData<SlideItem> getSlideListener() {
        return slideListener;
    }

    public abstract void setItems(@Nullable EventHandler<Item> items);

    @Nullable
    public EventHandler<Item> getItems() {
        return items;
    }

    public abstract void setContentItems(@Nullable EventHandler<UpcomingLiveSlideItem> contentItems);

    @Nullable
    public EventHandler<UpcomingLiveSlideItem> getContentItems() {
        return contentItems;
    }

    public abstract void setCurrentPage(int currentPage);

    public int getCurrentPage() {
        return currentPage;
    }

    public abstract void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);

    @Nullable
    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);

    @Nullable
    public PageIndicatorDecoration.IndicatorAlignment getIndicatorAlignment() {
        return indicatorAlignment;
    }

    /**
     * This overload uses the default component from DataBindingUtil, so binding adapters are
     * looked up through whatever component is installed there.
     */
    @NonNull
    public static ViewHeroImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHeroImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the carousel layout and returns the binding created for it,
        // typed by the explicit type argument.
        return ViewDataBinding.<ViewHeroImageCarouselBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_hero_image_carousel, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the inflated root is left unattached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ViewHeroImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of this layout, because the binding found for it is cast straight
     * to this type.
     */
    public static ViewHeroImageCarouselBinding bind(@NonNull View view) {
        return (ViewHeroImageCarouselBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_hero_image_carousel);
    }
}
