/*
 * Binds a web video screen made of a web view and two included layouts, a loading view and an
 * error view, all mapped into the fields of its base class. invalidateAll sets bit 0x4 and
 * invalidates both includes. executeBindings then turns on the loading view's loading flag and
 * runs each include's pending bindings, error view first. Lifecycle owners and pending-binding
 * checks are passed down to both includes.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

public class WebViewVideoBinding extends WebContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root frame, 1 an inner linear layout, 2 and 3 the two includes, and
        // 4 the web view.
        sIncludes =  new ViewDataBinding.IncludedLayouts(5);
        // The loading content include sits under the view in slot 0 and is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"auth_button_loading_content"},
            new int[] {3},
            new int[] {ResourceIds2.auth_button_loading_content});
        // The second include sits under slot 1 and is stored in slot 2, which the constructor
        // casts to ErrorContentBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_webview_toolbar"},
            new int[] {2},
            new int[] {ResourceIds2.view_webview_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.webViewVideoPlayer, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bits 0x1 and 0x2 record changes from local fields 0 and 1, and 0x4 a full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    public WebViewVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The 2 reserves two observed local fields. The arguments follow the base-class order:
        // slot 3, then slot 2, then the web view in slot 4.
        super(bindingComponent, root, 2
            , (AuthButtonLoadingContentBinding) bindings[3]
            , (ErrorContentBinding) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both includes become children of this binding, so their rebind requests go through it.
        setContainedBinding(this.progressView);
        setContainedBinding(this.errorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having pending work keeps this binding pending, since executeBindings
        // runs both.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 carries the error include and field 1 the loading include. Each sets its
                // own bit only on a whole-object notification.
                return onChangeLoading((ErrorContentBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((AuthButtonLoadingContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ErrorContentBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AuthButtonLoadingContentBinding ViewModel, int fieldId) {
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
        // Only a full refresh sets the loading flag. For example, the first pass after
        // construction sees 0x4 and shows loading.
        if ((dirtyFlags & 0x4L) != 0) {
                this.progressView.setLoading(true);
        }
        // These run on every pass regardless of the flags, so include changes apply even when this
        // binding had none.
        executeBindingsOn(errorView);
        executeBindingsOn(progressView);
    }
}
