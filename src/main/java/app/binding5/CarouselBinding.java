/*
 * Declares the binding contract for a carousel layout built on a recycler view. It keeps final
 * references to the carousel list and its enclosing layout. It also keeps eleven bindable
 * variables for the section data, two item event handlers, paging state, indicator options and
 * loading state. Each variable has one abstract setter, which a concrete subclass implements to
 * store the value.
 */
package app.binding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import gardatix.coordinator.Coordinator;
import events.EventHandler;

import java.util.List;

public abstract class CarouselBinding extends ViewDataBinding {
    @NonNull
    public final CarouselRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    protected BffSection carouselItem;

    /**
     * The two event handlers are kept apart by item type: items takes generic Item events and
     * contentItems takes UpcomingLiveSlideItem events.
     */
    @Bindable
    protected EventHandler<Item> items;

    @Bindable
    protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    @Bindable
    protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

    /**
     * currentPage and the three boolean flags are primitives, so before their setters run they
     * read as 0 and false rather than null.
     */
    @Bindable
    protected int currentPage;

    @Bindable
    protected List<CarouselScrollPageData> pageDataList;

    @Bindable
    protected Coordinator authOrContent;

    @Bindable
    protected EventHandler<UpcomingLiveSlideItem> contentItems;

    @Bindable
    protected boolean scrollable;

    @Bindable
    protected boolean indicatorsVisible;

    @Bindable
    protected boolean loading;

    /**
     * Only two views are passed in; the one named constraintLayout2 is a RelativeLayout and is
     * kept as rootLayout.
     */
    protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, CarouselRecyclerView recyclerView, RelativeLayout constraintLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout2;
    }

    /**
     * The object-typed setters accept null, while the int and boolean setters take plain values
     * that can never be null.
     */
    public abstract void setCarouselItem(@Nullable BffSection carouselItem);
    public abstract void setItems(@Nullable EventHandler<Item> items);
    public abstract void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);
    public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);
    public abstract void setCurrentPage(int currentPage);
    public abstract void setPageDataList(@Nullable List<CarouselScrollPageData> pageDataList);
    public abstract void setAuthOrContent(@Nullable Coordinator authOrContent);
    public abstract void setContentItems(@Nullable EventHandler<UpcomingLiveSlideItem> carouselItem);
    public abstract void setScrollable(boolean scrollable);
    public abstract void setIndicatorsVisible(boolean indicatorsVisible);
    public abstract void setLoading(boolean loading);
}
