/*
 * Binds a carousel slide. The slide tile's image goes into a top-cropped image view, and the slide
 * item, a destination type and a CTA handler are forwarded into an included info-panel binding.
 * Each setter sets one dirty bit and requests a rebind. executeBindings clears the bits, refreshes
 * only the dependent parts, then runs the panel's bindings. The root frame's click listener is
 * built around this object as its ClickHandler, and handleClick passes the current slide item to
 * the presenter.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.PageType;
import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import app.cta.CallToActionHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import resources.LayoutIds;
import resources.ResourceIds;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class SlideItemBinding extends SlideBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener itemClickListener;
    
    static {
        // Four slots. Slot 0 is the root frame, which includes the info panel at slot 2; slot 1 is
        // the image; slot 3 is the hero image container, found by its id alone.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(4);

        
        sIncludes.setIncludes(
                0,
                new String[]{"view_carousel_info_panel"},
                new int[]{2},
                new int[]{LayoutIds.view_carousel_info_panel});

        
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(ResourceIds.heroImageContainer, 3);
    }
    
    public SlideItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    
    private SlideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, handled for the header include in onFieldChange.
        super(bindingComponent, root, 1
                ,		( TopCropImageView )bindings[1]
                ,		( FrameLayout )bindings[3]
                ,		( ViewCarouselInfoPanelBinding )bindings[2]
        );
        this.image.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = ( FrameLayout )bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once, after the views are mapped, with this object as handler and id 1;
        // handleClick does not check that id.
        this.itemClickListener = new ClickListener(this, 1);
        // Replaces the all-ones initializer with invalidate-all 0x10. Every mask in
        // executeBindings contains that bit, so the first pass binds everything, including the
        // root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // A full refresh also invalidates the info panel.
        header.invalidateAll();
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its setter, and a value of the wrong type fails the cast.
        // Unknown ids return false.
        if (BR.imageLoader == variableId) {
            setImageLoader((CtaLink.DestinationType) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((CallToActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: imageLoader 0x2, slideItem 0x4, presenter 0x8. Each setter stores the value, sets its
     * bit, notifies listeners and requests a rebind.
     */
    public void setImageLoader(@Nullable CtaLink.DestinationType ImageLoader) {
        this.mImageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageLoader);
        super.requestRebind();
    }
    public void setSlideItem(@Nullable SlideItem SlideItem) {
        this.mSlideItem = SlideItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.slideItem);
        super.requestRebind();
    }
    public void setPresenter(@Nullable CallToActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ViewCarouselInfoPanelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the header sets 0x1; other property ids return false and are
     * ignored.
     */
    private boolean onChangeHeader(ViewCarouselInfoPanelBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so setter calls made during this pass count
        // toward the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaLink.DestinationType imageLoader = mImageLoader;
        SlideItem slideItem = mSlideItem;
        CallToActionHandler presenter = mPresenter;
        BffImage slideTileImage = null;
        SlideTile slideTile = null;

        // Null-safe walk from slideItem to slideTile to image. A missing item or tile leaves the
        // image null, and null is still passed to bindBffImage.
        if ((dirtyFlags & 0x14L) != 0) {



                if (slideItem != null) {
                    // read slideItem.slideTile
                    slideTile = slideItem.getSlideTile();
                }


                if (slideTile != null) {
                    // read slideItem.slideTile.image
                    slideTileImage = slideTile.getImage();
                }
        }
        // Each group runs only for its own bit or a full refresh. Example: setPresenter alone sets
        // 0x8, so only 0x18 matches and header.setSlide runs; the image and slide item are not
        // rebound.
        if ((dirtyFlags & 0x14L) != 0) {
                ImageBindingAdapters.bindBffImage(this.image, slideTileImage, ImageDimension.SMALL);
                this.header.setSlideItem(slideItem);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.header.setDetail(imageLoader);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.header.setSlide(presenter);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(this.itemClickListener);
        }
        // Runs the panel's pending bindings after its inputs have been set above.
        executeBindingsOn(header);
    }
    
    
    @Override
    public final void handleClick(int viewId, View view) {
        // Reads the fields at click time, so the most recently set slide item and presenter are
        // used rather than those of the last bind.
        SlideItem slideItem = mSlideItem;
        CallToActionHandler presenter = mPresenter;
        boolean hasPresenter = (presenter) != (null);



        // Without a presenter the click is dropped; a null slide item is still passed through.
        if (hasPresenter) {


            presenter.onCtaClick(view, slideItem, PageType.DYNAMIC_LEAD_PAGE_TYPE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): imageLoader
        flag 2 (0x4L): slideItem
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
