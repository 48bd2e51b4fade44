/*
 * Binds an editorial shelf list item to a Show. The show's image goes into a forced-aspect image
 * view with a placeholder, its color into the container's ripple, and its tune-in text into a
 * title. The Show is observed as local field 0 with one dirty bit per property, and its current
 * ImageDerivative as field 1. A change to one property therefore rebinds only the view that uses
 * it. Setters and listeners set bits under the lock, and executeBindings takes a snapshot of them
 * and applies the matching adapters.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.AspectBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.RippleBindings;
import app.resources3.BR;
import app.resources3.DimenRes2;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class ViewEditorialShelfListShowBindingV21Impl extends ShowImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title panel is found by view id at slot 3 and handed to the base class, so its tag
        // is kept.
        sViewsWithIds.put(ResourceIds.titlePanel, 3);
    }
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final TextView mTitleText;

    public ViewEditorialShelfListShowBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 image, 2 title text, 3 title panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEditorialShelfListShowBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.image.setTag(null);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 show, 0x2 image, 0x4 showColor, 0x8 appTuneIn, 0x10 full rebind.
                // 0x10 alone reaches every branch in executeBindings, including the fixed aspect.
                mDirtyFlags = 0x10L;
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
        if (BR.show == variableId) {
            setShow((Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShow(@Nullable Show Show) {
        // Moves the slot-0 observer to the new show, so its property notifications reach
        // onChangeShow.
        updateRegistration(0, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShow((Show) object, fieldId);
            case 1 :
                return onChangeImage((ImageDerivative) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShow(Show Show, int fieldId) {
        // Each property id sets only its own bit. Example: a showColor notification sets 0x4,
        // which matches 0x15 but not 0x19 or 0x13, so only the ripple color is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.appTuneIn) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ImageDerivative Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Show show = this.show;
        String showAppTuneIn = null;
        // With a null show these defaults are applied: null title text, color 0 and a null image.
        int showColor = 0;
        ImageDerivative showImage = null;
        int aspectHeight = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0 && show != null) {
                    showAppTuneIn = show.getAppTuneIn();
                }
                if ((dirtyFlags & 0x15L) != 0 && show != null) {
                    showColor = show.getShowColor();
                }
                // Re-reading the image re-registers slot 1, which drops the observer on the show's
                // previous image.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (show != null) {
                        showImage = show.getImage();
                    }
                    updateRegistration(1, showImage);
                }
        }
        // The aspect value does not depend on the show, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                aspectHeight = DimenRes2.HEIGHT_NINE;
        }
    if ((dirtyFlags & 0x10L) != 0) {
        AspectBindings.setForceAspect(this.image, aspectHeight);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        // The placeholder drawable is resolved from the image view's context on every image
        // rebind.
        ImageLoaderBindings.bindImageDerivative(this.image, showImage, AppCompatResources.getDrawable(this.image.getContext(), DrawableIds.placeholder_image_16_9));
    }
    if ((dirtyFlags & 0x15L) != 0) {
        RippleBindings.setRippleColorLayout(this.mContainer, showColor);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.mTitleText, showAppTuneIn);
    }
    }
    // All bits set so the first pass binds everything.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
