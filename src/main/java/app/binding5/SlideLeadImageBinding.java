/*
 * Binds a single slide image view to a SlideItem. Of the six variables accepted through
 * setVariable, only the slide triggers work: setSlide marks bit 0x8 and requests a rebind.
 * executeBindings then loads the compact image of the slide's tile into the view at medium-large
 * size. The view is held in the inherited divider field and cast to ImageView when bound.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;
import app.images.ImageDimension;
import app.resources3.BR;

import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import events.EventHandler;
import events.ItemData;

public class SlideLeadImageBinding extends DynamicLeadHeroImageItemBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }

    /**
     * The field starts at -1; invalidateAll narrows it to 64 (0x40), the full-refresh bit, and
     * setSlide adds 0x8.
     */
    private long mDirtyFlags = -1L;

    public SlideLeadImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot: the root view itself, which becomes divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private SlideLeadImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and the base constructor's first view argument is null.
        super(bindingComponent, root, 0
            , null
            , (View) bindings[0]
            );
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.coordinator == variableId) {
            setViewModel((Coordinator) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes, so a null value here throws NullPointerException.
            setSelected((boolean) variable);
        }
        else if (BR.onItemClick == variableId) {
            setOnItemClick((ItemData<SlideItem>) variable);
        }
        else if (BR.slide == variableId) {
            setSlide((SlideItem) variable);
        }
        else if (BR.slides == variableId) {
            setSlides((EventHandler<SlideItem>) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((VideoPreviewAnalytics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the others below, except setSlide, store into differently named inherited
     * fields: coordinator into viewModel, selected into visible, onItemClick into slideList,
     * slides into slideListener and presenter into callbacks. None of them sets a dirty bit or
     * requests a rebind.
     */
    public void setViewModel(@Nullable Coordinator viewModel) {
        this.viewModel = viewModel;
    }
    public void setSelected(boolean selected) {
        this.visible = selected;
    }
    public void setOnItemClick(@Nullable ItemData<SlideItem> onItemClick) {
        this.slideList = onItemClick;
    }
    public void setSlide(@Nullable SlideItem slide) {
        this.slide = slide;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.slide);
        super.requestRebind();
    }
    public void setSlides(@Nullable EventHandler<SlideItem> slides) {
        this.slideListener = slides;
    }
    public void setPresenter(@Nullable VideoPreviewAnalytics presenter) {
        this.callbacks = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlideItem slide = this.slide;
        SlideTile Slidegetsliderender = null;
        BffImage slideGetSlideTileGetCompactImageSlideGetSliderender$andSlideGetSliderenderNull$ = null;

        // 0x48 combines the slide bit 0x8 with the full-refresh bit 0x40. Outside those passes the
        // tile stays null.
        if ((dirtyFlags & 0x48L) != 0) {
                Slidegetsliderender = (slide) != (null)
                                ? slide.getSlideTile()
                                : null;
        }

        // This is evaluated on every pass. When the slide was not dirty the tile is null, so the
        // result is null and goes unused.
        slideGetSlideTileGetCompactImageSlideGetSliderender$andSlideGetSliderenderNull$ = (Slidegetsliderender) != (null)
                        ? Slidegetsliderender.getCompactImage()
                        : null;
        if ((dirtyFlags & 0x48L) != 0) {
            // Example: after setSlide with a slide whose tile has a compact image, dirtyFlags is
            // 0x8 and 0x8 & 0x48 is nonzero, so that image goes to the adapter. A null slide or
            // tile passes null instead.
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroImageSquare((ImageView) divider, slideGetSlideTileGetCompactImageSlideGetSliderender$andSlideGetSliderenderNull$, ImageDimension.MEDIUM_LARGE);
        }
    }
}
