/*
 * Declares an abstract data-binding class for a collapsing-toolbar layout with a carousel
 * container and an included nested binding. It also declares the bindable variables a concrete
 * subclass binds into that layout. The protected constructor stores the four view references. The
 * setters are abstract, so storing values, marking them dirty and rebinding all happen in the
 * subclass, which writes into the protected fields declared here.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.ui.bffcomponent.state.SectionState;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import java.util.List;

public abstract class CarouselBinding5 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout carouselContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * A nested binding of an included layout rather than a plain view; its views are reached
     * through it.
     */
    @NonNull
    public final CarouselBinding emptyState;

    /**
     * Bindable but, unlike the other variables, no setter for it is declared here, so any way to
     * set it comes from the subclass.
     */
    @Bindable
    protected SectionState sectionState;

    @Bindable
    protected BffViewModel bffViewModel;

    @Bindable
    protected EventHandler<Item> itemsObservable;

    @Bindable
    protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    @Bindable
    protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

    /**
     * The primitive bindable fields start at their Java defaults until a setter runs: the position
     * is 0, and isLoading, isVisible and hasMore are false.
     */
    @Bindable
    protected int currentPosition;

    @Bindable
    protected List<CarouselScrollPageData> pageData;

    @Bindable
    protected boolean isLoading;

    @Bindable
    protected boolean isVisible;

    @Bindable
    protected EventHandler<UpcomingLiveSlideItem> largeItemsObservable;

    @Bindable
    protected boolean hasMore;

    protected CarouselBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, FrameLayout carouselContainer,
                               CollapsingToolbarLayout collapsingToolbar,
                               CarouselBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.carouselContainer = carouselContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyState = emptyState;
    }

    /**
     * Setter names do not all match the fields: setLoading, setVisible, setItems and setLargeItems
     * pair with isLoading, isVisible, itemsObservable and largeItemsObservable only by parameter
     * name, since the bodies live in the subclass.
     */
    public abstract void setLoading(boolean isLoading);

    public abstract void setBffViewModel(@Nullable BffViewModel bffViewModel);

    public abstract void setPageChangeCallback(
            @Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);

    public abstract void setVisible(boolean isVisible);

    public abstract void setIndicatorAlignment(
            @Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);

    public abstract void setHasMore(boolean hasMore);

    public abstract void setCurrentPosition(int currentPosition);

    public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);

    public abstract void setItems(@Nullable EventHandler<Item> itemsObservable);

    public abstract void setLargeItems(
            @Nullable EventHandler<UpcomingLiveSlideItem> largeItemsObservable);
}
