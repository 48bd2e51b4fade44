/*
 * Binds a web-view screen laid out inside a drawer. mapBindings fills a seven-slot array from
 * tagged views, view ids and two included layouts, and the private constructor hands those slots
 * to the superclass and keeps the frame root and the content layout. Pending work is kept as bits
 * in dirtyFlags, guarded by synchronizing on the binding. invalidateAll sets the full-rebind bit
 * and requests a pass; executeBindings then takes and clears the bits, pushes fixed values into
 * the two child bindings and runs them. The lifecycle owner, invalidation and pending checks are
 * all forwarded to both children.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.config2.EnvConfig;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;

public class ActivityWebViewBindingImpl extends MainDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sized 7 like the bindings array: slot 1 hosts the auth_button_loading_content include
        // placed in slot 4, and slot 2 hosts view_toolbar in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1
            , new String[] {"auth_button_loading_content"}
            , new int[] {4}
            , new int[] {ResourceIds2.auth_button_loading_content});
        includedLayouts.setIncludes(2
            , new String[] {"view_toolbar"}
            , new int[] {3}
            , new int[] {ResourceIds2.view_toolbar});
        // These two views carry no binding tag and are found by id, the web view container into
        // slot 5 and the web view into slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.webView_container, 5);
        viewIds.put(ResourceIds.webView, 6);
    }
    // views
    @NonNull
    private final FitSystemWindowFrameLayout root;
    @NonNull
    private final LinearLayout contentLayout2;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1L;
    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (DrawerLayout) bindings[0]
            , (AuthButtonLoadingContentBinding) bindings[4]
            , (ToolbarBindingBase) bindings[3]
            , (WebView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        // Clearing each captured view's tag removes the marker mapBindings used to find it.
        this.drawerLayout.setTag(null);
        this.root = (FitSystemWindowFrameLayout) bindings[1];
        this.root.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[2];
        this.contentLayout2.setTag(null);
        // Registering the includes as contained bindings makes the framework treat them as
        // children of this binding.
        setContainedBinding(this.appBarBinding);
        setContainedBinding(this.navigationBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 or 0x2 is dropped; the
                // full-rebind bit covers it, and both children are invalidated as well.
                dirtyFlags = 0x4L;
        }
        navigationBinding.invalidateAll();
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock, then each child answers for itself outside it;
            // the first true ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBinding.hasPendingBindings()) {
            return true;
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        navigationBinding.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ToolbarBindingBase) object, fieldId);
            case 1 :
                // Field 1 holds a AuthButtonLoadingContentBinding despite the method name; its change
                // sets 0x2.
                return onWebViewModelChange((AuthButtonLoadingContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks 0x1; any other field id returns false, so no
     * rebind is requested.
     */
    private boolean onToolbarChange(ToolbarBindingBase ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWebViewModelChange(AuthButtonLoadingContentBinding AuthButtonLoadingContentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed in one locked step, so a change arriving during the pass sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind writes these values; a pass with just 0x1 or 0x2 skips the block and
        // only runs the children below.
        if ((dirtyFlags & 0x4L) != 0) {
            this.appBarBinding.setLoading(true);
            this.navigationBinding.setTitle(EnvConfig.getInstance().getLabelingBrandName());
        }

        executeBindingsOn(navigationBinding);
        executeBindingsOn(appBarBinding);
    }
    // flag mapping
        // 0x1 toolbar binding changed
        // 0x2 auth button loading binding changed
        // 0x4 full rebind
}
