/*
 * Binds a sign-up screen layout for wide landscape displays. It resolves the view tree into a
 * drawer, a content frame, a toolbar view and an inner linear layout, and passes the first three
 * to the base class. It declares no bindable variables and observes nothing, so each binding pass
 * only sets and clears one dirty bit.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources3.ResourceIds;

public class ActivityNbcAuthFacebookSignUpBindingSw600dpLandImpl extends ActivityNbcAuthFacebookSignUpBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Views that have resource ids are placed by id into bindings slots 2 and 3. Slots 0 and 1
        // hold the root drawer and the inner layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.toolbar, 2);
        viewIdMap.put(ResourceIds.contentFrame, 3);
    }

    public ActivityNbcAuthFacebookSignUpBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array is consumed by index in the private constructor: 0 is the drawer, 1
        // the content layout, 2 the toolbar and 3 the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityNbcAuthFacebookSignUpBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (FrameLayout) bindings[3], (View) bindings[2]);
        // Starts with every bit set, but invalidateAll below replaces that with 0x1 before any
        // pass runs.
        dirtyFlags = -1L;
        drawer.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only clears the flags, and hasPendingBindings then
        // reports false.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x1 is the only bit this class ever uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
