/*
 * Binds a logo URL and a locked flag to a FrameLayout holding one ImageView. setLogoUrl keeps the
 * URL in the inherited title field and setLocked keeps the flag in lockedState; each sets its own
 * dirty bit and requests a rebind. executeBindings passes the flag to setVisible for the frame and
 * loads the URL into the image with a drawable resource as fallback. Each step runs only when its
 * own input or a full refresh is dirty.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.DrawableIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class SplashLogoBinding extends BrandLogoCarouselBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }

    /**
     * Dirty bits are 0x1 for the logo URL, 0x2 for locked and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView logoImage;

    public SplashLogoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private SplashLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        if (BR.logoUrl == variableId) {
            setLogoUrl((String) variable);
        }
        else if (BR.locked == variableId) {
            // The value is cast to Boolean without unboxing, so null is accepted here and is later
            // read as false.
            setLocked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoUrl(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }

    @Override
    public void setLocked(@Nullable Boolean locked) {
        this.lockedState = locked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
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
        String title = this.title;
        Boolean lockedState = this.lockedState;
        boolean lockedStateGetLockedTitleNullLockedStateBooleanFalse = false;
        // 0x6 covers a changed locked flag (0x2) or a full refresh (0x4). Example: after only
        // setLogoUrl, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so visibility is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null lockedState into false, so an unset flag passes false to
                // setVisible.
                lockedStateGetLockedTitleNullLockedStateBooleanFalse = ViewDataBinding.safeUnbox(lockedState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, lockedStateGetLockedTitleNullLockedStateBooleanFalse);
        }
        // 0x5 covers a changed URL (0x1) or a full refresh (0x4). The fallback drawable is looked
        // up from the image view's context on each such pass and passed with the URL, even when
        // the URL is null.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.bindImageWithFallback(this.logoImage, title, AppCompatResources.getDrawable(this.logoImage.getContext(), DrawableIds.nbc_logo), ImageDimension.VERY_SMALL);
        }
    }
}
