/*
 * Binds a slide item to a hero image row. The setters store values and set bits in mDirtyFlags,
 * which is guarded by synchronized(this). A later executeBindings pass reads slide.slideTile.image
 * from the bits it finds and pushes it to the image adapter. Taps on the divider view reach
 * handleClick through one shared ClickListener. The item state and the click handler are not shown
 * in any view; they are read only when a tap arrives.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.images.ImageDimension;
import app.resources3.BR;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.commonui.widgets.TopCropImageView;

public class HomeSydaRoImageBinding extends app.binding5.DynamicLeadHeroImageItemBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Maps three views with no included layouts and no id table, then finishes in the private
     * constructor.
     */
    public HomeSydaRoImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeSydaRoImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2 and 1 go to the superclass views and index 0 is the root RelativeLayout kept
        // here. A local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.image.setTag(null);
        this.divider.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.clicks.ClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-invalidation bit 0x40, so the first
        // pass does the one-time setup and reads the slide.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the six ids handled here; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((app.analytics.video.VideoPreviewAnalytics) variable);
        }
        else if (BR.enabled == variableId) {
            // setEnabled takes a primitive, so a null Boolean is unboxed and throws
            // NullPointerException.
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((events.ItemData<com.cylara.data.model.api.bff.SlideItem>) variable);
        }
        else if (BR.slide == variableId) {
            setSlide((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((events.EventHandler<com.cylara.data.model.api.bff.SlideItem>) variable);
        }
        else if (BR.listener == variableId) {
            setListener((gardatix.coordinator.Coordinator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter, setEnabled and setPresenter only store the value: none sets a dirty bit or
     * requests a rebind, and executeBindings never reads these fields.
     */
    public void setListener(@Nullable gardatix.coordinator.Coordinator viewModel) {
        this.viewModel = viewModel;
    }
    public void setEnabled(boolean enabled) {
        this.visible = enabled;
    }
    public void setItemState(@Nullable events.ItemData<com.cylara.data.model.api.bff.SlideItem> itemState) {
        this.slideList = itemState;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, and setHandler's 0x10 is likewise
            // untested. These bits only keep hasPendingBindings true until the next pass, while
            // handleClick reads the new values directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setSlide(@Nullable com.cylara.data.model.api.bff.SlideItem slide) {
        this.slide = slide;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x48, so the next pass rereads the image from the slide
            // and rebinds it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.slide);
        super.requestRebind();
    }
    public void setHandler(@Nullable events.EventHandler<com.cylara.data.model.api.bff.SlideItem> slideListener) {
        this.slideListener = slideListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setPresenter(@Nullable app.analytics.video.VideoPreviewAnalytics callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SlideItem slide = this.slide;
        com.cylara.data.model.api.bff.BffImage imageImage = null;
        com.cylara.data.model.api.bff.SlideTile slideTile = null;
        if ((dirtyFlags & 0x48L) != 0) {


            // A null slide or tile leaves imageImage null, and null is still passed to the
            // adapter. Example: setSlide(s) sets 0x8; 0x8 & 0x48 != 0, so
            // s.getSlideTile().getImage() is bound, while 0x8 & 0x40 == 0 skips the listener
            // setup.
            if (slide != null) {
                // read slide.slideTile
                slideTile = slide.getSlideTile();
            }

            if (slideTile != null) {
                // read slide.slideTile.image
                imageImage = slideTile.getImage();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on full invalidation. The divider must really be a TopCropImageView, or
            // the cast below throws.
            HomeSydaRoImageBindingAdapter.bindScrimMaskDrawable(this.image, false);
            ((TopCropImageView) this.divider).setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The hero image is loaded into the divider view, not the image view, at
            // ImageDimension.LARGE.
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroImage((TopCropImageView) this.divider, imageImage, ImageDimension.LARGE);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        events.ItemData<com.cylara.data.model.api.bff.SlideItem> itemState = slideList;
        // slideListener != null
        boolean slideListenerJavaLangObjectNull = false;
        events.EventHandler<com.cylara.data.model.api.bff.SlideItem> slideListener = this.slideListener;



        slideListenerJavaLangObjectNull = (slideListener) != (null);
        // With no handler set the tap does nothing; a null item state is still forwarded to
        // onItemClick.
        if (slideListenerJavaLangObjectNull) {




            slideListener.onItemClick(itemState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
