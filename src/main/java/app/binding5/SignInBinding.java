/*
 * Binds a sign-in layout that has no variables and no observed fields. Its only data work is to
 * put the included loading-content binding into the loading state on a full rebind. The sign-in
 * text view and the web view go to the base class; the outer layout and the frame that holds the
 * include are kept here. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * included binding, and executeBindings runs it after its own step.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import resources.LayoutIds;
import resources.ResourceIds;

public class SignInBinding extends WebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The auth_button_loading_content include sits inside view index 1, the frame container,
        // and its binding is stored at index 2.
        sIncludes.setIncludes(1, new String[] {"auth_button_loading_content"}, new int[] {2}, new int[] {LayoutIds.auth_button_loading_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.sign_in_text, 3);
        sViewsWithIds.put(ResourceIds.webView, 4);
    }

    // views
    @NonNull
    private final FrameLayout frameContainer;

    @Nullable
    private final AuthButtonLoadingContentBinding loadingBinding;

    @NonNull
    private final LinearLayout signInLayout;

    private long mDirtyFlags = -1L;

    public SignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView)bindings[3], (WebView)bindings[4]);

        this.signInLayout = (LinearLayout)bindings[0];
        this.signInLayout.setTag(null);
        this.frameContainer = (FrameLayout)bindings[1];
        this.frameContainer.setTag(null);
        this.loadingBinding = (AuthButtonLoadingContentBinding)bindings[2];
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included loading view also count as pending here.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it drives the single setLoading call in executeBindings.
            mDirtyFlags = 0x1L;
        }

        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Loading is switched on only when bit 0 was set, i.e. after invalidateAll. The
            // executeBindingsOn call below then applies it in the same pass.
            this.loadingBinding.setLoading(true);
        }
        executeBindingsOn(loadingBinding);
    }
}
