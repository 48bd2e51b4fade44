/*
 * Binds an authentication view model to a drawer screen with a toolbar, three tab views and a help
 * footer, and forwards two footer clicks back to the model. mapBindings creates included child
 * bindings for the toolbar and the tabs. Invalidation, pending checks, the lifecycle owner and
 * each binding pass are passed down to those children. Observed objects occupy six local field
 * slots, each tied to one dirty bit. executeBindings uses bit masks to re-read only those model
 * properties whose own bit, the model's bit or the full-invalidation bit is set. Click callbacks
 * arrive in handleClick carrying the id given to each ClickListener.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.clicks.ClickListener;
import app.config2.EnvConfig;
import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.viewmodel.AuthenticationViewModel;
import com.cylara.logic.model.AuthProviderModel;

public class AuthDrawerBinding extends DrawerBinding implements ClickListener.ClickHandler {

    /**
     * Slot 1, the main layout, holds the toolbar include at binding index 7; slot 4, the tabs row,
     * holds three instances of the same tab layout at indices 8, 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"view_toolbar"},
                new int[]{7},
                new int[]{ResourceIds2.view_toolbar});
        sIncludes.setIncludes(4,
                new String[]{"view_auth_tab", "view_auth_tab", "view_auth_tab"},
                new int[]{8, 9, 10},
                new int[]{ResourceIds2.view_auth_tab, ResourceIds2.view_auth_tab, ResourceIds2.view_auth_tab});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions, mapped to indices 11 and 12 and passed to the
        // superclass.
        sViewsWithIds.put(ResourceIds.footerContainer, 11);
        sViewsWithIds.put(ResourceIds.contentFrame, 12);
    }

    /**
     * Created once in the constructor; id 1 goes to the footer label and id 2 to the text view at
     * index 6.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // views
    @NonNull
    private final LinearLayout footerLabel;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    private final LinearLayout tabsLayout;
    /**
     * Tab bindings at indices 10, 8 and 9; each receives one AuthProviderModel from the view model
     * during executeBindings.
     */
    @Nullable
    private final TextPairBinding mboundView10;
    @Nullable
    private final TextPairBinding mboundView8;
    @Nullable
    private final TextPairBinding mboundView9;
    @NonNull
    private final TextView mboundView6;
    // one bit per pending change; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AuthDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, covering indices 0 to 12 as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AuthDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots: 0 the toolbar binding, 1 the providers tab, 2 the loading
        // LiveData, 3 the sign-in tab, 4 the watch-video tab and 5 the view model; the last two
        // superclass arguments are null.
        super(bindingComponent, root, 6
                , (DrawerLayout) bindings[0]
                , (AppCompatImageButton) bindings[2]
                , (FrameLayout) bindings[12]
                , (View) bindings[11]
                , (TextView) bindings[3]
                , (ViewDataBinding) bindings[7]
                , null
                , null
        );
        this.drawer.setTag(null);
        this.menuButton.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.tabsLayout = (LinearLayout) bindings[4];
        this.tabsLayout.setTag(null);
        this.mboundView8 = (TextPairBinding) bindings[8];
        // Registers each tab binding as contained in this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (TextPairBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (TextPairBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.footerLabel = (LinearLayout) bindings[5];
        this.footerLabel.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 2);
        // Must run after the children are stored, since invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 marks a full invalidation; every mask tested in executeBindings includes
            // it, so all views are rebound on the next pass.
            mDirtyFlags = 0x40L;
        }
        contentBinding.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The drawer counts as idle only when its own flags and every child binding are clear.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AuthenticationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthenticationViewModel ViewModel) {
        // Observing the new model in slot 5 routes its property notifications to
        // onViewModelChanged, and the previously registered model in that slot stops being
        // observed.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children need the owner too, since LiveData registrations in a binding deliver values
        // only once it has a lifecycle owner.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given at registration; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onBindingChanged((ViewDataBinding) object, fieldId);
            case 1:
                return onFirstItemChanged((AuthProviderModel) object, fieldId);
            case 2:
                // Slot 2 is only ever filled through updateLiveDataRegistration, which is what
                // makes this unchecked cast hold.
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onSecondItemChanged((AuthProviderModel) object, fieldId);
            case 4:
                return onThirdItemChanged((AuthProviderModel) object, fieldId);
            case 5:
                return onViewModelChanged((AuthenticationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onBindingChanged(ViewDataBinding Binding, int fieldId) {
        // Only a whole-object notification marks the toolbar binding dirty; narrower property
        // changes return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstItemChanged(AuthProviderModel FirstItemChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged(LiveData<Boolean> LiveDataChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondItemChanged(AuthProviderModel SecondItemChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdItemChanged(AuthProviderModel ThirdItemChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A property notification sets the bit of that tab only; for example a providersTab change
     * sets 0x2, so the next pass re-reads providersTab without touching the other tabs, and other
     * property ids return false.
     */
    private boolean onViewModelChanged(AuthenticationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.providersTab) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.signInTab) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.watchVideoTab) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticationViewModel viewModel = this.viewModel;
        boolean viewModelNotLoading = false;
        AuthProviderModel viewModelProvidersTab;
        boolean viewModelLoadingValue;
        AuthProviderModel viewModelSignInTab;
        AuthProviderModel viewModelWatchVideoTab;

        // 0x7e is every bit except 0x1, so a change on the toolbar binding alone reads nothing
        // from the model.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Each read mask joins its own bit with 0x20 (new model) and 0x40 (full invalidation):
            // 0x62 providers, 0x64 loading, 0x68 sign-in, 0x70 watch video.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.providersTab
                    viewModelProvidersTab = viewModel.getProvidersTab();
                } else {
                    viewModelProvidersTab = null;
                }
                // Re-registering slot 1 moves observation to the tab object just read, null
                // included, so later changes on it set bit 0x2.
                updateRegistration(1, viewModelProvidersTab);
            } else {
                viewModelProvidersTab = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                // A missing LiveData or a null value unboxes to false, so the screen counts as not
                // loading and viewModelNotLoading becomes true.
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                viewModelNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoadingValue));
            } else {
                viewModelLoadingValue = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.signInTab
                    viewModelSignInTab = viewModel.getSignInTab();
                } else {
                    viewModelSignInTab = null;
                }
                updateRegistration(3, viewModelSignInTab);
            } else {
                viewModelSignInTab = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.watchVideoTab
                    viewModelWatchVideoTab = viewModel.getWatchVideoTab();
                } else {
                    viewModelWatchVideoTab = null;
                }
                updateRegistration(4, viewModelWatchVideoTab);
            } else {
                viewModelWatchVideoTab = null;
            }
        } else {
            viewModelProvidersTab = null;
            viewModelSignInTab = null;
            viewModelWatchVideoTab = null;
            viewModelNotLoading = false;
            viewModelLoadingValue = false;
        }
        // Example: loading turns true, slot 2 sets 0x4, and 0x4 & 0x64 is nonzero, so the menu
        // button is hidden and the title view shown; the tabs are left alone because 0x4 misses
        // 0x62, 0x68 and 0x70.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapterKt.setVisible(this.menuButton, viewModelNotLoading);
            ViewBindingAdapterKt.setVisible(this.titleView, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            mboundView8.setModel(viewModelProvidersTab);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            mboundView9.setModel(viewModelSignInTab);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            mboundView10.setModel(viewModelWatchVideoTab);
        }
        // Setup done only on full invalidation: the two click listeners, the brand name as toolbar
        // title, and the footer's content description joined from two strings with a space.
        if ((dirtyFlags & 0x40L) != 0) {
            footerLabel.setOnClickListener(mCallback6);
            mboundView6.setOnClickListener(mCallback7);
            ((ToolbarBindingBase) this.contentBinding).setTitle(EnvConfig.getInstance().getLabelingBrandName());
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.footerLabel.setContentDescription(this.footerLabel.getResources().getString(StringResources.providers_need_help)
                        + " " + this.footerLabel.getResources().getString(StringResources.providers_show_me_how));
            }
        }
        // Children run last so they see the models assigned above in this same pass.
        executeBindingsOn(contentBinding);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }

    /**
     * Both callback ids call showMeHow, reading the model at click time; a click while no model is
     * set does nothing.
     */
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        //noinspection PointlessBooleanExpression
        switch (callbackArg_0) {
            case 1: {
                // viewModel
                AuthenticationViewModel viewModel = this.viewModel;
                // viewModel != null
                //noinspection PointlessBooleanExpression,UnnecessaryLocalVariable
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMeHow();
                }
                break;
            }
            case 2: {
                // viewModel
                AuthenticationViewModel viewModel = this.viewModel;
                // viewModel != null
                //noinspection PointlessBooleanExpression,UnnecessaryLocalVariable
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMeHow();
                }
                break;
            }
        }
    }
}
