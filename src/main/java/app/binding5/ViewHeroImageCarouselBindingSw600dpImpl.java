/*
 * Binds a carousel, a RelativeLayout wrapping a CarouselRecyclerView, to a BffViewModel and
 * several bound variables. Setters that affect the views store the value, set a dirty bit and
 * request a rebind. executeBindings then takes and clears those bits and calls only the carousel
 * adapters whose inputs changed. The view model's featured-section LiveData is observed as local
 * field 0 and the view model as field 1, so their changes also set bits. Some setters only store
 * their value and never request a rebind.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding.CarouselHeroImageBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import events.EventHandler;
import events.ItemData;

import gardatix.coordinator.Coordinator;

import java.util.List;

public class ViewHeroImageCarouselBindingSw600dpImpl extends ViewHeroImageCarouselBinding {

    /**
     * With no included layouts and no id table, mapBindings fills just the two slots the
     * constructor reads: the root layout and the recycler view.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Pending-change bits: 1 = featured-section LiveData, 2 = view model, 4 = looping, 0x10 =
     * infinite, 0x100 = pageData, 0x200 = currentPage, 0x800 = items, 0x1000 = contentItems,
     * 0x8000 = full invalidation.
     */
    private long dirtyFlags = -1L;

    public ViewHeroImageCarouselBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ViewHeroImageCarouselBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[0], (CarouselRecyclerView) bindings[1]);
        carouselRoot.setTag(null);
        carouselRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        synchronized (this) {
            // Bit 0x10 is read only by the accessibility adapter call in executeBindings.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.infinite);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The bits are taken and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The locals are named differently from what they hold: showIndicatorsValue carries
        // looping and autoScrollValue carries infinite.
        boolean showIndicatorsValue = looping;
        boolean autoScrollValue = infinite;
        List<CarouselScrollPageData> pageDataValue = pageData;
        int currentPageValue = currentPage;
        BffViewModel viewModelValue = viewModel;
        EventHandler<Item> itemsValue = items;
        EventHandler<UpcomingLiveSlideItem> contentItemsValue = contentItems;
        BffSection contentItem = null;
        Coordinator pagerStateValue = null;
        LiveData<BffSection> featuredSection = null;

        // Example: setPageData sets 0x100, which overlaps 0x9903 but not 0x8004, 0x8010 or 0x8200,
        // so only the slideshow is rebound. Any of the full, contentItems, items, pageData, view
        // model or LiveData bits re-reads the view model.
        long dirtyFlagBreak0 = dirtyFlagsLocal & 0x9903L;
        long dirtyFlagBreak1 = dirtyFlagsLocal & 0x8004L;
        long dirtyFlagBreak2 = dirtyFlagsLocal & 0x8010L;
        long dirtyFlagBreak3 = dirtyFlagsLocal & 0x8200L;

        if (dirtyFlagBreak0 != 0) {

            // read viewModel
            if (viewModelValue != null) {
                // read viewModel.playbackController
                pagerStateValue = viewModelValue.getPlaybackController();
                // read viewModel.featuredSection
                featuredSection = viewModelValue.getFeaturedSection();
            }
            // This runs whenever the block runs, even with a null view model, so the observed
            // LiveData follows the current view model. Its later updates come back through
            // onChangeLiveData as bit 1.
            updateLiveDataRegistration(0, featuredSection);


            // With no view model or no LiveData, contentItem stays null and the slideshow is bound
            // with null content.
            if (featuredSection != null) {
                // read viewModel.featuredSection.value
                contentItem = featuredSection.getValue();
            }
        }

        if (dirtyFlagBreak1 != 0) {
            // looping's value reaches the animate adapter, on bit 4 or a full pass.
            CarouselBindingAdapter.bindCarouselShouldAnimate(this.carouselRecyclerView, showIndicatorsValue);
        }
        if (dirtyFlagBreak2 != 0) {
            // infinite's value reaches the accessibility adapter, on bit 0x10 or a full pass.
            CarouselBindingAdapter.bindAccessibilityEnabled(this.carouselRecyclerView, autoScrollValue);
        }
        if (dirtyFlagBreak0 != 0) {
            // The pager state passed here comes from the view model's playback controller, not
            // from setPagerState, and the fourth argument is always null.
            CarouselHeroImageBindingAdapter.bindHeroImageSlideshow(this.carouselRecyclerView, contentItem, itemsValue, null, pageDataValue, pagerStateValue, contentItemsValue);
        }
        // The current page is pushed only on bit 0x200 or a full pass.
        if (dirtyFlagBreak3 != 0) {
            // Carousel current page
            CarouselBindingAdapter.bindCarouselCurrentPosition(this.carouselRecyclerView, currentPageValue, false);
        }
    }

    @Override
    public void setViewModel(@Nullable BffViewModel viewModel) {
        // Registering as local field 1 means the view model's _all notifications set bit 2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback) {
        // Only stores the callback: no dirty bit is set and no rebind is requested.
        this.pageChangeCallback = pageChangeCallback;
    }

    @Override
    public void setLooping(boolean looping) {
        // The looping variable drives the carousel's looping and auto-advance.
        this.looping = looping;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.looping);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since it has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment) {
        // Only stores the alignment: no dirty bit is set and no rebind is requested.
        this.indicatorAlignment = indicatorAlignment;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 lies inside all four masks in executeBindings, so the next pass runs every
            // adapter.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the LiveData registered in executeBindings, and field 1 is the view
                // model registered in setViewModel.
                return onChangeLiveData((MutableLiveData<BffSection>) object, fieldId);
            case 1:
                return onChangeViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        synchronized (this) {
            // Bit 0x200 overlaps only the 0x8200 mask, so a page change moves the position without
            // rebuilding the slideshow.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.currentPage);
        super.requestRebind();
    }

    private boolean onChangeViewModel(BffViewModel BaseObservable, int fieldId) {
        // Only _all changes mark the view model dirty; a notification for a single property
        // returns false and the views stay as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPageData(@Nullable List<CarouselScrollPageData> pageData) {
        this.pageData = pageData;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    private boolean onChangeLiveData(MutableLiveData<BffSection> mediaResult, int fieldId) {
        // LiveData updates arrive as _all, so each new featured-section value sets bit 1 and
        // rebuilds the slideshow.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItems(@Nullable EventHandler<Item> items) {
        this.items = items;
        synchronized (this) {
            // Bit 0x800 overlaps only 0x9903, so new items rebuild the slideshow alone.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public void setContentItems(@Nullable EventHandler<UpcomingLiveSlideItem> contentItems) {
        this.contentItems = contentItems;
        synchronized (this) {
            // Bit 0x1000 likewise overlaps only 0x9903.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.contentItems);
        super.requestRebind();
    }

    public void setSlides(@Nullable EventHandler<SlideItem> slides) {
        // This setter and the two below only store their value, with no dirty bit and no rebind.
        this.slideItems = slides;
    }

    public void setSlideListener(@Nullable ItemData<SlideItem> slideListener) {
        this.slideListener = slideListener;
    }

    public void setSlide(@Nullable SlideItem slide) {
        this.slideItem = slide;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // looping, infinite and currentPage must be non-null, because null would throw when
        // unboxed. Unknown ids return false, and several known ids reach store-only setters.
        if (BR.looping == variableId) {
            setLooping((Boolean) variable);
        } else if (BR.pagerState == variableId) {
            setPagerState((Coordinator) variable);
        } else if (BR.infinite == variableId) {
            setInfinite((Boolean) variable);
        } else if (BR.slideListener == variableId) {
            setSlideListener((ItemData<SlideItem>) variable);
        } else if (BR.slide == variableId) {
            setSlide((SlideItem) variable);
        } else if (BR.slides == variableId) {
            setSlides((EventHandler<SlideItem>) variable);
        } else if (BR.pageData == variableId) {
            setPageData((List<CarouselScrollPageData>) variable);
        } else if (BR.currentPage == variableId) {
            setCurrentPage((Integer) variable);
        } else if (BR.itemData == variableId) {
            setItemData((BffSection) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BffViewModel) variable);
        } else if (BR.items == variableId) {
            setItems((EventHandler<Item>) variable);
        } else if (BR.contentItems == variableId) {
            setContentItems((EventHandler<UpcomingLiveSlideItem>) variable);
        } else if (BR.indicatorAlignment == variableId) {
            setIndicatorAlignment((PageIndicatorDecoration.IndicatorAlignment) variable);
        } else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((CarouselScrollListener.OnPageChangeCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in bffData only; no dirty bit is set, so the view is not rebound.
     */
    public void setItemData(@Nullable BffSection itemData) {
        this.bffData = itemData;
    }

    /**
     * Stored in viewState only; the bound pager state comes from the view model instead.
     */
    public void setPagerState(@Nullable Coordinator pagerState) {
        this.viewState = pagerState;
    }
}
