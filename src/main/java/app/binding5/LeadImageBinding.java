/*
 * Binds a slide item to a hero image layout and forwards clicks to a slide event handler. Setters
 * store values in superclass fields and mark dirty bits, and executeBindings pushes the slide's
 * tile image to the image adapter. A single click listener, created in the constructor and
 * attached on the first pass, calls handleClick, which reads the latest handler and data at click
 * time. The handler, callback and selected setters only store their values.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import events.ItemData;
import app.images.ImageDimension;
import app.resources3.BR;
import app.clicks.ClickListener;
import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;

import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class LeadImageBinding extends DynamicLeadHeroImageItemBinding
        implements ClickListener.ClickHandler {

    /**
     * No includes or id-mapped views; mapBindings with a count of 3 finds the root and the two
     * superclass views by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts LEAD_INCLUDES =
            null;
    private static final SparseIntArray LEAD_VIEWS = null;
    @NonNull
    private final RelativeLayout leadContainer;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public LeadImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(bindingComponent, root, 3, LEAD_INCLUDES, LEAD_VIEWS)
        );
    }

    private LeadImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[1]);
        this.image.setTag(null);
        this.divider.setTag(null);
        this.leadContainer = (RelativeLayout) bindings[0];
        this.leadContainer.setTag(null);
        this.setRootTag(root);
        // Id 1 comes back as whichBtn, which handleClick ignores because this is the only
        // listener.
        this.clickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void handleClick(int whichBtn, View view) {
        // Both fields are read when the click arrives, so values set after the last pass still
        // apply. Without a handler the click is dropped, and a null data holder is passed through
        // as is.
        ItemData<SlideItem> slideHandler = this.slideList;
        EventHandler<SlideItem> slideItemsObservable = this.slideListener;
        boolean v = slideItemsObservable != null;
        if (v) {
            slideItemsObservable.onItemClick(slideHandler);
        }
    }

    public void setSlideItems(@Nullable EventHandler<SlideItem> slideItems) {
        this.slideListener = slideItems;
        synchronized (this) {
            // Bit 16 is not tested in executeBindings, because the handler is only read on click.
            this.dirtyFlags |= 1L << 4;
        }
        this.notifyPropertyChanged(BR.slideItems);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SlideItem slideItem = this.slide;
        BffImage bffImage = null;
        // slide item changed or first binding
        long imageDirty = dirtyFlags & 72;

        // A null slide or a null tile leaves bffImage null, and the adapter below is still called
        // with that null.
        if (imageDirty != 0L) {
            SlideTile slideTile;
            if (slideItem != null) {
                slideTile = slideItem.getSlideTile();
            } else {
                slideTile = null;
            }

            if (slideTile != null) {
                bffImage = slideTile.getImage();
            }
        }

        // Only a full invalidation sets 64, so the scrim and click listener are applied once per
        // invalidateAll. For example, setSlideItem alone gives flags 8, which skips this block
        // while imageDirty, 72 & 8, is still set.
        if ((dirtyFlags & 64) != 0L) {
            HomeSydaRoImageBindingAdapter.bindScrimMaskDrawable(this.image, true);
            this.divider.setOnClickListener(this.clickListener);
        }

        if (imageDirty != 0) {
            HomeSydaRoImageBindingAdapter.bindSydaRoHeroLandImage((TopCropImageView) this.divider, bffImage, ImageDimension.LARGE);
        }

    }

    public void setSlideHandler(@Nullable ItemData<SlideItem> slideList) {
        this.slideList = slideList;
        synchronized (this) {
            // Bit 4, like bit 16, requests a rebind but matches no mask in executeBindings.
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(BR.slideHandler);
        super.requestRebind();
    }

    public void setSlideItem(@Nullable SlideItem slide) {
        this.slide = slide;
        synchronized (this) {
            this.dirtyFlags |= 1L << 3;
        }

        this.notifyPropertyChanged(BR.slideItem);
        super.requestRebind();
    }

    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind;
     * executeBindings never reads it.
     */
    public void setHandler(@Nullable VideoPreviewAnalytics handler) {
        this.callbacks = handler;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setCallback(@Nullable Coordinator viewModel) {
        this.viewModel = viewModel;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1 << 6;
        }

        this.requestRebind();
    }

    public void setSelected(boolean visible) {
        this.visible = visible;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((Coordinator) value);
        } else if (BR.selected == variableId) {
            // The Boolean is unboxed into the primitive parameter, so a null value throws
            // NullPointerException.
            setSelected((Boolean) value);
        } else if (BR.slideHandler == variableId) {
            setSlideHandler((ItemData<SlideItem
                    >) value);
        } else if (BR.slideItem == variableId) {
            setSlideItem((SlideItem) value);
        } else if (BR.slideItems == variableId) {
            setSlideItems((EventHandler<SlideItem
                    >) value);
        } else if (BR.handler == variableId) {
            setHandler((VideoPreviewAnalytics) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
