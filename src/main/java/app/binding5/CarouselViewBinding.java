/*
 * Pushes eleven carousel variables onto a CarouselRecyclerView through four CarouselBindingAdapter
 * calls. Each setter does the same steps: it stores its value in an inherited field, ORs its own
 * bit into dirtyFlags under the object lock, notifies the matching BR property and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step. It then calls only
 * the adapters whose masks intersect the taken bits, so several setter calls in a row collapse
 * into a single pass. Bit 0x800, set by invalidateAll, is part of every mask and makes all four
 * adapters run.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import gardatix.coordinator.Coordinator;
import events.EventHandler;
import app.resources3.BR;

import java.util.List;

public class CarouselViewBinding extends CarouselBinding {

    /**
     * Both are null because this layout includes no other binding layouts and maps no views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Pending-change bits. The field starts at -1, with every bit set, and the constructor's
     * invalidateAll replaces that with 0x800.
     */
    private long dirtyFlags = -1L;

    public CarouselViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated views. The private constructor
        // reads slot 0 as the root RelativeLayout and slot 1 as the CarouselRecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Bit 0x10 is tested only by the 0x810 mask. So this value is announced as BR.expanded and
     * reaches bindAccessibilityEnabled.
     */
    @Override
    public void setIndicatorsVisible(boolean Expanded) {

        this.indicatorsVisible = Expanded;
        // This lock pairs with the one in executeBindings, so a bit set while a pass is taking the
        // flags is not lost.
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock. A setter that runs during
            // the pass therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once, so all adapters in this pass see one consistent set of
        // values.
        List<CarouselScrollPageData> pageDataList = this.pageDataList;
        boolean autoScroll = this.loading;
        Coordinator carouselViewModel = this.authOrContent;
        BffSection content = this.carouselItem;
        boolean expanded = this.indicatorsVisible;
        EventHandler<Item> itemsEvent = this.items;
        EventHandler<UpcomingLiveSlideItem> contentItemsEvent = this.contentItems;
        PageIndicatorDecoration.IndicatorAlignment indicatorAlignment = this.indicatorAlignment;
        int scrollPosition = this.currentPage;
        CarouselScrollListener.OnPageChangeCallback pageChangeCallback = this.pageChangeCallback;
        boolean indicatorVisible = this.scrollable;
        // Binding methods and calculation
        long longValue4 = dirtyFlags & 2797L;
        // Each mask is a union of setter bits plus 0x800. 2797 (0xAED) covers page data, view
        // model, section, both event handlers, alignment and page callback. 2064 (0x810) covers
        // bit 0x10, 3328 (0xD00) covers current page and scrollable, and 2050 (0x802) covers
        // loading. For example, if only setCurrentPage ran, the taken bits are 0x100; only 3328
        // matches, so only bindCarouselCurrentPosition runs.
        long longValue5 = dirtyFlags & 2064L;
        long longValue6 = dirtyFlags & 3328L;
        if ((dirtyFlags & 2050L) != 0) {
            // Carousel shouldAnimate
            CarouselBindingAdapter.bindCarouselShouldAnimate(recyclerView, autoScroll);
        }
        if (longValue5 != 0) {
            // accessibility_Enabled
            CarouselBindingAdapter.bindAccessibilityEnabled(recyclerView, expanded);
        }
        // bindSlideshowSection receives all seven of the variables in this mask in one call. A
        // change to any one of them therefore resends the whole section.
        if (longValue4 != 0) {
            // carousel item
            CarouselBindingAdapter.bindSlideshowSection(recyclerView, content, itemsEvent, pageChangeCallback, indicatorAlignment, pageDataList, null, null, carouselViewModel, contentItemsEvent);
        }
        // Position and the scrollable flag share one adapter call, so changing either one resends
        // both.
        if (longValue6 != 0) {
            // carousel current position
            CarouselBindingAdapter.bindCarouselCurrentPosition(recyclerView, scrollPosition, indicatorVisible);
        }

    }

    @Override
    public void setCurrentPage(int scrollPosition) {

        this.currentPage = scrollPosition;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.scrollPosition);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback) {

        this.pageChangeCallback = pageChangeCallback;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {

        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.autoScroll);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means at least one flag bit is still set; executeBindings clears them all.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment) {


        this.indicatorAlignment = indicatorAlignment;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.indicatorAlignment);
        super.requestRebind();
    }

    /**
     * This assigns 0x800 rather than ORing it, so any bits already set are replaced. Nothing is
     * lost, because 0x800 is in every mask and reruns all four adapters.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public void setScrollable(boolean indicatorVisible) {


        this.scrollable = indicatorVisible;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.indicatorVisible);
        super.requestRebind();
    }

    @Override
    public void setPageDataList(@Nullable List<CarouselScrollPageData> pageData) {


        this.pageDataList = pageData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable EventHandler<Item> itemsEvent) {


        this.items = itemsEvent;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public void setCarouselItem(@Nullable BffSection content) {


        this.carouselItem = content;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setContentItems(@Nullable EventHandler<UpcomingLiveSlideItem> contentItemsEvent) {


        this.contentItems = contentItemsEvent;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.contentItems);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registers zero observed local fields, so no observable
     * can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setAuthOrContent(@Nullable Coordinator viewModel) {


        this.authOrContent = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare.
     * The casts are unchecked. The Boolean and Integer cases unbox, so a null value for
     * autoScroll, expanded, scrollPosition or indicatorVisible throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.pageData == variableId) {
            setPageDataList((List<CarouselScrollPageData>) variable);
        } else if (BR.autoScroll == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setAuthOrContent((Coordinator) variable);
        } else if (BR.content == variableId) {
            setCarouselItem((BffSection) variable);
        } else if (BR.expanded == variableId) {
            setIndicatorsVisible((Boolean) variable);
        } else if (BR.items == variableId) {
            setItems((EventHandler<Item>) variable);
        } else if (BR.contentItems == variableId) {
            setContentItems((EventHandler<UpcomingLiveSlideItem>) variable);
        } else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((PageIndicatorDecoration.IndicatorAlignment) variable);
        } else if (BR.scrollPosition == variableId) {
            setCurrentPage((Integer) variable);
        } else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((CarouselScrollListener.OnPageChangeCallback) variable);
        } else if (BR.indicatorVisible == variableId) {
            setScrollable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CarouselViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CarouselRecyclerView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // Clears the binding tags left on the two views by inflation and tags the root with this
        // binding. The final invalidateAll makes the first executeBindings run all four adapters.
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
