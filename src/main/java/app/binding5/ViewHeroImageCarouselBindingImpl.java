/*
 * Binds a hero-image carousel RecyclerView to a BffViewModel's featured section and to several
 * carousel settings. Two observed slots feed the dirty flags: slot 1 is the view model and slot 0
 * is its featuredSection LiveData, which is registered again whenever the slideshow inputs change.
 * Setters with a dirty bit trigger a rebind, while several others only store their value.
 * executeBindings calls one adapter per group of bits: looping, infinite, current page, and a
 * slideshow call that combines the section value, the item handlers, the page data and the
 * playback controller.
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

import app.resources3.BR;

import java.util.List;

public class ViewHeroImageCarouselBindingImpl extends ViewHeroImageCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;

        sparseIntArray = null;
    }

    /**
     * Bits: 0x1 featuredSection LiveData, 0x2 view model, 0x4 looping, 0x10 infinite, 0x100 page
     * data, 0x200 current page, 0x800 items, 0x1000 content items, 0x8000 full invalidation.
     */
    private long dirtyFlags;

    public ViewHeroImageCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ViewHeroImageCarouselBindingImpl(DataBindingComponent bindingComponent, View root1,
                             Object[] objects) {
        // Local field count 2 gives one slot for the featured-section LiveData and one for the
        // view model.
        super(bindingComponent, root1, 2
                , (RelativeLayout) objects[0]
                , (CarouselRecyclerView) objects[1]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.carouselRoot.setTag(null);
        this.carouselRecyclerView.setTag(null);
        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is part of every mask in executeBindings, so a full invalidation runs all
            // four adapter calls.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each value is cast to the setter's type, so a value of the wrong type throws
     * ClassCastException, and a null for looping, infinite or currentPage fails when it is unboxed
     * to a primitive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.looping == variableId) {
            setLooping((Boolean) variable);
        } else if (BR.viewState == variableId) {
            setViewState((Coordinator) variable);
        } else if (BR.infinite == variableId) {
            setInfinite((Boolean) variable);
        } else if (BR.slideListener == variableId) {
            setSlideListener((ItemData<SlideItem>) variable);
        } else if (BR.slideItem == variableId) {
            setSlideItem((SlideItem) variable);
        } else if (BR.slideItems == variableId) {
            setSlideItems((EventHandler<SlideItem>) variable);
        } else if (BR.pageData == variableId) {
            setPageData((List<CarouselScrollPageData>) variable);
        } else if (BR.currentPage == variableId) {
            setCurrentPage((Integer) variable);
        } else if (BR.bffData == variableId) {
            setBffData((BffSection) variable);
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

    private boolean onViewModelChanged(BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the featured section's value changes; bit 0x1 makes the next pass read the new
     * value and rebuild the slideshow.
     */
    private boolean onLiveDataChanged(MutableLiveData<BffSection> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((MutableLiveData<BffSection>) object, fieldId);
            case 1:
                return onViewModelChanged((BffViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setInfinite(boolean Infinite) {
        this.infinite = Infinite;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.infinite);
        super.requestRebind();
    }

    @Override
    public void setLooping(boolean Looping) {
        this.looping = Looping;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.looping);
        super.requestRebind();
    }

    /**
     * This setter and several below (view state, slide items, slide item, slide listener,
     * page-change callback, indicator alignment) only store the value; they set no flag and
     * request no rebind.
     */
    public void setBffData(@Nullable BffSection BffData) {
        this.bffData = BffData;
    }

    public void setViewState(@Nullable Coordinator ViewState) {
        this.viewState = ViewState;
    }

    @Override
    public void setViewModel(@Nullable BffViewModel ViewModel) {
        // Slot 1 tracks the view model itself; a null clears the slot, and executeBindings then
        // also clears the LiveData slot.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPageData(@Nullable List<CarouselScrollPageData> PageData) {
        this.pageData = PageData;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    public void setSlideItems(@Nullable EventHandler<SlideItem> SlideItems) {
        this.slideItems = SlideItems;
    }

    public void setSlideItem(@Nullable SlideItem SlideItem) {
        this.slideItem = SlideItem;
    }

    public void setSlideListener(@Nullable ItemData<SlideItem> SlideListener) {
        this.slideListener = SlideListener;
    }

    @Override
    public void setItems(@Nullable EventHandler<Item> Items) {
        this.items = Items;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public void setContentItems(@Nullable EventHandler<UpcomingLiveSlideItem> ContentItems) {
        this.contentItems = ContentItems;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.contentItems);
        super.requestRebind();
    }

    @Override
    public void setCurrentPage(int CurrentPage) {
        this.currentPage = CurrentPage;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.currentPage);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback PageChangeCallback) {
        this.pageChangeCallback = PageChangeCallback;
    }

    @Override
    public void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment IndicatorAlignment) {
        this.indicatorAlignment = IndicatorAlignment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean looping = this.looping;
        boolean infinite = this.infinite;
        List<CarouselScrollPageData> pageData = this.pageData;
        int currentPage = this.currentPage;
        BffViewModel viewModel = this.viewModel;
        EventHandler<Item> items = this.items;
        EventHandler<UpcomingLiveSlideItem> contentItems = this.contentItems;
        BffSection viewModelFeaturedSectionValue = null;
        Coordinator viewModelPlaybackController = null;

        // 0x9903 covers LiveData, view model, page data, items, content items and full
        // invalidation: every input to the slideshow call.
        if ((dirtyFlags & 0x9903L) != 0) {
            LiveData viewModelFeaturedSection = null;

            if (viewModel != null) {
                // read viewModel.playbackController
                viewModelPlaybackController = viewModel.getPlaybackController();
                // read viewModel.featuredSection
                viewModelFeaturedSection = viewModel.getFeaturedSection();
            }

            // Done on every pass through this block, so a new view model moves the observer to its
            // LiveData, and a null view model or LiveData leaves slot 0 unobserved.
            updateLiveDataRegistration(0, viewModelFeaturedSection);

            if (viewModelFeaturedSection != null) {
                // read viewModel.featuredSection.getValue()
                viewModelFeaturedSectionValue = (BffSection) viewModelFeaturedSection.getValue();
            }
        }
        // Each remaining mask pairs one setter's bit with 0x8000, for example 0x8004 for looping.
        if ((dirtyFlags & 0x8004L) != 0) {
            CarouselBindingAdapter.bindCarouselShouldAnimate(this.carouselRecyclerView, looping);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            CarouselBindingAdapter.bindAccessibilityEnabled(this.carouselRecyclerView, infinite);
        }
        if ((dirtyFlags & 0x9903L) != 0) {
            // The featured section value, the playback controller and the page data can each be
            // null here; the fourth argument is always passed as null.
            CarouselHeroImageBindingAdapter.bindHeroImageSlideshow(this.carouselRecyclerView, viewModelFeaturedSectionValue, items, null, pageData, viewModelPlaybackController, contentItems);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // The current page is applied only when it or a full invalidation is dirty, so a
            // change to the slideshow data alone does not reset the position.
            CarouselBindingAdapter.bindCarouselCurrentPosition(this.carouselRecyclerView, currentPage, false);
        }
    }

}
