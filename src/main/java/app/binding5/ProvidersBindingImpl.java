/*
 * Binds a sign-in help layout inside a drawer. On a full invalidation it fills in content
 * descriptions for three layouts and sets the included toolbar's title to the brand name from
 * EnvConfig. The dirty bits are 0x1 for the toolbar, 0x2 for the view model and 0x4 for a full
 * invalidation, and executeBindings tests only 0x4. The toolbar is a nested binding that is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.viewmodel.ProvidersViewModel;

public class ProvidersBindingImpl extends ActivityHowToSignInBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card container at index 1 includes view_toolbar, whose binding lands in slot 5 of
        // the 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {5},
            new int[] {app.resources3.ResourceIds2.view_toolbar});
        // Null because every bound view carries a binding tag, so no view is looked up by resource
        // id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout selectProviderLayout;
    @NonNull
    private final android.widget.LinearLayout signInLayout;
    @NonNull
    private final android.widget.LinearLayout startWatchingLayout;
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ProvidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProvidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the toolbar and 1 the view model, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (app.binding5.ToolbarBindingBase) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.drawerLayout.setTag(null);
        this.selectProviderLayout = (android.widget.LinearLayout) bindings[2];
        this.selectProviderLayout.setTag(null);
        this.signInLayout = (android.widget.LinearLayout) bindings[3];
        this.signInLayout.setTag(null);
        this.startWatchingLayout = (android.widget.LinearLayout) bindings[4];
        this.startWatchingLayout.setTag(null);
        setContainedBinding(this.navigationBinding);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and it is the single bit executeBindings checks, so the next
                // pass rebuilds the descriptions and the title.
                dirtyFlags = 0x4L;
        }
        navigationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable ProvidersViewModel ViewModel) {
        this.providersViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBinding((app.binding5.ToolbarBindingBase) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBinding(app.binding5.ToolbarBindingBase NavigationBinding, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock; the local name shadows the field, which
        // is why the field is reached through this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // Each description joins a heading and its text with one space; for example,
                // heading "A" and text "B" give "A B".
                this.selectProviderLayout.setContentDescription(this.selectProviderLayout.getResources().getString(app.resources3.StringResources.providers_selec_provider) + " " + this.selectProviderLayout.getResources().getString(app.resources3.StringResources.providers_selec_provider_text));
                this.signInLayout.setContentDescription(this.signInLayout.getResources().getString(app.resources3.StringResources.providers_sign_in) + " " + this.signInLayout.getResources().getString(app.resources3.StringResources.providers_sign_in_text));
                this.startWatchingLayout.setContentDescription(this.startWatchingLayout.getResources().getString(app.resources3.StringResources.providers_start_watching) + " " + this.startWatchingLayout.getResources().getString(app.resources3.StringResources.providers_start_watching_text));
            }
            // The title is read from the EnvConfig singleton on each full invalidation, so a
            // changed brand name shows only after invalidateAll.
            this.navigationBinding.setTitle(app.config2.EnvConfig.getInstance().getLabelingBrandName());
        }
        // Runs the toolbar binding's pending work, including the title set just above.
        executeBindingsOn(navigationBinding);
    }
}
