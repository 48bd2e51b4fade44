/*
 * Binds a navigation drawer layout that has no variables and no expressions, so the binding only
 * locates views and exposes them. The static table assigns five drawer views to binding slots 1 to
 * 5 by resource id, and mapBindings fills a six-element array with them plus the root at slot 0.
 * The constructor hands slots 1 to 5 to the superclass, and executeBindings only clears the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.nbcu.tve.bravotv.androidtv.R;

public class NavigationDrawerBinding extends BrowseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        // Views without expressions are found by resource id rather than by tag; each value is
        // that view's index in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_logo, 1);
        sViewsWithIds.put(R.id.menuContainer, 2);
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.navigation_bar_build_name, 4);
        sViewsWithIds.put(R.id.providerLogo, 5);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    public NavigationDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BrowseFrameLayout) bindings[2]
            , (TextView) bindings[4]
            , (ListView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a pending pass whose only effect is to clear
                // it.
                mDirtyFlags = 0x1L;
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
        // No variable is stored: every id, known or not, is reported as set and its value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is what makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
