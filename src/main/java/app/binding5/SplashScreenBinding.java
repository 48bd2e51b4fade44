/*
 * Binds a splash layout in which the container and the ThreeDotLoadingView take opposite
 * visibilities, both driven by a nullable isLoading Boolean. setLoading sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings recomputes both visibilities when either bit is set,
 * and only a full invalidation also calls ThreeDotLoadingView.setLoading with true.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class SplashScreenBinding extends ThreeDotLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the splash image needs an id mapping, to slot 3. Slots 1 and 2 are the container
        // and loading view, found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(ResourceIds.splashScreen, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ThreeDotLoadingView) bindings[2]
            , (ImageView) bindings[3]
        );
        this.container.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.isLoading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the value is kept as a Boolean and only unboxed inside executeBindings.
     */
    public void setLoading(@Nullable Boolean Loading) {
        this.isLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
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
        java.lang.Boolean isLoading = this.isLoading;
        boolean isLoadingBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // read isLoading
            isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        boolean isLoadingViewGONE = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // read !isLoading
                isLoadingViewGONE = !((isLoadingBoolean));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views always get opposite values. For example, a null isLoading gives false,
            // so the container gets setVisible(false) and the loading view setVisible(true).
            ViewBindingAdapterKt.setVisible(this.container, isLoadingBoolean);
            ViewBindingAdapterKt.setVisible(this.loadingView, isLoadingViewGONE);
        }
        // Only invalidateAll sets bit 0x2, so this call runs on the first pass and after full
        // invalidations. It does not run after setLoading alone, because dirty bits 0x1 & 0x2 is
        // zero.
        if ((dirtyFlags & 0x2L) != 0) {

            ThreeDotLoadingView.setLoading(this.loadingView, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
