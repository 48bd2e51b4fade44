/*
 * Binds a screen made of a drawer root, a container with three sections, and an included toolbar
 * binding. invalidateAll sets bit 4 and invalidates the toolbar. executeBindings then writes
 * accessibility descriptions for the three sections and sets the brand name as the toolbar title.
 * On every pass it also runs the toolbar's own pending bindings. Bits 1 and 2 are set when the
 * toolbar or the view model reports a whole-object change; they schedule a pass, but no view in
 * this class reads them.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.config2.EnvConfig;
import app.resources3.BR;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;
import com.cylara.commonui.viewmodel.ProvidersViewModel;

public class ProvidersBinding extends ActivityHowToSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all: layout slot 1 includes view_toolbar, whose binding lands in slot 5,
        // the slot passed to the superclass as the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{5}, new int[]{ResourceIds2.view_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mLayoutContainer;
    @NonNull
    private final LinearLayout mSelectProvider;
    @NonNull
    private final LinearLayout mSignIn;
    @NonNull
    private final LinearLayout mStartWatching;
    /**
     * All bits start set, so the first pass includes the description branch.
     */
    private long mDirtyFlags = -1L;

    public ProvidersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProvidersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the toolbar and slot 1 to the view model,
        // matching onFieldChange; the null final argument means no view model is set at
        // construction.
        super(bindingComponent,
                root,
                2,
                (DrawerLayout) bindings[0],
                (ToolbarBindingBase) bindings[5],
                null
        );

        this.drawerLayout.setTag(null);
        this.mLayoutContainer = (LinearLayout) bindings[1];
        this.mLayoutContainer.setTag(null);
        this.mSelectProvider = (LinearLayout) bindings[2];
        this.mSelectProvider.setTag(null);
        this.mSignIn = (LinearLayout) bindings[3];
        this.mSignIn.setTag(null);
        this.mStartWatching = (LinearLayout) bindings[4];
        this.mStartWatching.setTag(null);
        // Links the included toolbar binding to this one as its parent binding.
        this.setContainedBinding(this.navigationBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirty & 4L) != 0L) {

            // The description branch is skipped on builds below API level 4; each description
            // joins a heading string and its body text with one space.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mSelectProvider.
                        setContentDescription(mSelectProvider.getResources().getString(StringResources.providers_selec_provider)
                                + " " + mSelectProvider.getResources().getString(StringResources.providers_selec_provider_text));
                this.mSignIn.
                        setContentDescription(mSignIn.getResources().getString(StringResources.providers_sign_in)
                                + " " + mSignIn.getResources().getString(StringResources.providers_sign_in_text));
                this.mStartWatching.
                        setContentDescription(mStartWatching.getResources().getString(StringResources.providers_start_watching)
                                + " " + mStartWatching.getResources().getString(StringResources.providers_start_watching_text));
            }

            // The title is read from the EnvConfig singleton during this branch, so a later change
            // to the brand name shows only after another invalidation.
            this.navigationBinding.setTitle(EnvConfig.getInstance().getLabelingBrandName());
        }

        // Runs outside the flag check, so toolbar changes are flushed even when this binding has
        // nothing of its own to write.
        ViewDataBinding.executeBindingsOn(this.navigationBinding);
    }

    public void setViewModel(@Nullable ProvidersViewModel viewModel) {
        // Stores the model without setting a flag or requesting a rebind; executeBindings never
        // reads it.
        this.providersViewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included toolbar has any.
        return this.navigationBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the toolbar as well, so a full rebind reaches both bindings.
        this.navigationBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onToolbarChanged((ToolbarBindingBase) object, fieldId);
            case 1:
                return this.onViewModelChanged((ProvidersViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the toolbar's bindings follow the same lifecycle.
        this.navigationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ProvidersViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onToolbarChanged(ToolbarBindingBase binding, int fieldId) {
        // Only a whole-object toolbar change sets bit 1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onViewModelChanged(ProvidersViewModel viewModel, int fieldId) {
        // Only a whole-object model change sets bit 2; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }
}
