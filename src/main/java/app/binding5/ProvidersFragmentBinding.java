/*
 * Binds the providers screen layout to an AuthenticationViewModel: three included tab bindings get
 * the view model's providers, sign-in and watch-video tab models, the loading LiveData toggles a
 * title and a menu button, and two views route clicks to showMeHow. Setters and observer callbacks
 * only OR bits into dirtyFlags under the object lock and request a rebind; executeBindings later
 * snapshots and clears those bits and updates just the views whose bits are set. The content
 * binding and the three tab child bindings are executed, invalidated, checked for pending work and
 * given the lifecycle owner together with this binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.clicks.ClickListener;
import app.clicks.ClickListener.ClickHandler;
import app.config2.EnvConfig;
import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.viewmodel.AuthenticationViewModel;
import com.cylara.logic.model.AuthProviderModel;

public class ProvidersFragmentBinding extends DrawerBinding  implements ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 receives the toolbar include, whose binding lands in slot 7 of the
        // bindings array.
        INCLUDES.setIncludes(1, 
            new String[] {"view_mvpd_toolbar"},
            new int[] {7},
            new int[] {ResourceIds2.view_mvpd_toolbar});
        // The view in slot 4 receives three copies of the same tab layout; their bindings land in
        // slots 8, 9 and 10 and become the first, second and third tab.
        INCLUDES.setIncludes(4, 
            new String[] {"view_auth_tab", "view_auth_tab", "view_auth_tab"},
            new int[] {8, 9, 10},
            new int[] {ResourceIds2.view_auth_tab,
                ResourceIds2.view_auth_tab,
                ResourceIds2.view_auth_tab});
        VIEW_IDS = new SparseIntArray();
        // These two views are found by id rather than by tag and fill slots 11 and 12.
        VIEW_IDS.put(ResourceIds.footerContainer, 11);
        VIEW_IDS.put(ResourceIds.contentFrame, 12);
    }
    // views
    @Nullable
    private final TextPairBinding authTabFirst;
    @Nullable
    private final TextPairBinding authTabSecond;
    @Nullable
    private final TextPairBinding authTabThird;
    /**
     * Taken from slot 5; clicking it fires callback index 1.
     */
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Taken from slot 6; clicking it fires callback index 2.
     */
    @NonNull
    private final TextView titleView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // System
    private long dirtyFlags = -1L;

    public ProvidersFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into a 13-slot array, then hands that array to the private
        // constructor, which casts each slot to its view or binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    /**
     * Indices come from the ClickListener instances built in the constructor, 1 for
     * containerLayout and 2 for titleView3; both lead to the same showMeHow call, a click before
     * any view model is set does nothing, and any other index falls through silently.
     */
    @Override
    public final void handleClick(final int index, final View view) {
        switch (index) {
            case 2: {
                if (viewModel != null) {
                    viewModel.showMeHow();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.showMeHow();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final AuthenticationViewModel viewModel) {
        // Registering under local field 5 makes later property changes on this view model arrive
        // in onChangeViewModel.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of every tab and loading mask in executeBindings, so a new view
            // model recomputes all three tabs and both visibilities.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dirty bits are 0x1 toolbar binding, 0x2 first tab, 0x4 loading LiveData, 0x8 second tab,
     * 0x10 third tab, 0x20 view model and 0x40 full invalidate; each view group tests its own bit
     * plus 0x20 and 0x40, for example 0x62 for the first tab.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AuthenticationViewModel viewModel = this.viewModel;
        boolean menuButtonVisible = false;
        AuthProviderModel firstTab;
        boolean titleVisible;
        AuthProviderModel secondTab;
        AuthProviderModel thirdTab;
        // 0x7e is the union of every bit except 0x1; when none of them is set nothing is read from
        // the view model.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                // Re-registering under field 1 moves the observer to whatever tab object the view
                // model now returns, so changes on it set 0x2 through onChangeModel.
                firstTab = viewModel == null ? null : viewModel.getProvidersTab();
                updateRegistration(1, firstTab);
            }
            else {
                // This null never reaches the view, because the setModel call below is guarded by
                // the same 0x62 mask.
                firstTab = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // The title shows while the providers load (the drawer binding of this screen reads the
                // same flag).
                final LiveData<Boolean> titleVisibleData = viewModel == null ? null : viewModel.getLoading();
                updateLiveDataRegistration(2, titleVisibleData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false;
                // for example, with no view model the title is hidden and the menu button is
                // shown.
                titleVisible = ViewDataBinding.safeUnbox(
                    titleVisibleData == null ?
                    null :
                    titleVisibleData.getValue()
                );
                // the menu button is shown exactly when the title is hidden
                menuButtonVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!titleVisible));
            }
            else {
                // Like the tab nulls, this default is never applied because the visibility update
                // is guarded by the same 0x64 mask.
                titleVisible = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                secondTab = viewModel == null ? null : viewModel.getSignInTab();
                // Observed under field 3, so changes on the second tab object set 0x8.
                updateRegistration(3, secondTab);
            }
            else {
                secondTab = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                thirdTab = viewModel == null ? null : viewModel.getWatchVideoTab();
                // Observed under field 4, so changes on the third tab object set 0x10.
                updateRegistration(4, thirdTab);
            }
            else {
                thirdTab = null;
            }
        }
        else {
            firstTab = null;
            secondTab = null;
            thirdTab = null;
            menuButtonVisible = false;
            titleVisible = false;
        }
        // A loading change alone (0x4) reaches only this block; the tabs keep their current models
        // because their masks do not contain 0x4.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapterKt.setVisible(this.menuButton, menuButtonVisible);
            ViewBindingAdapterKt.setVisible(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.authTabFirst.setModel(firstTab);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.authTabSecond.setModel(secondTab);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.authTabThird.setModel(thirdTab);
        }
        // 0x40 is set only by invalidateAll and by the initial all-ones value, so the content
        // description, click listeners and brand title are applied once per full invalidate, not
        // on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description joins the two string resources with a single space.
                this.containerLayout.setContentDescription(
                    new java.lang.StringBuilder()
                        .append(
                            this.containerLayout.getResources().getString(
                                StringResources.providers_need_help
                            )
                        )
                        .append(" ")
                        .append(
                            this.containerLayout.getResources().getString(
                                StringResources.providers_show_me_how
                            )
                        ).toString()
                );
            }
            this.containerLayout.setOnClickListener(this.mCallback1);
            this.titleView3.setOnClickListener(this.mCallback2);
            ((ContentFrameBinding) this.contentBinding).setTitle(EnvConfig.getInstance().getLabelingBrandName());
        }
        // Child bindings are executed after this one on every pass, whatever bits were set, so
        // their own pending changes are flushed too.
        executeBindingsOn(contentBinding);
        executeBindingsOn(authTabFirst);
        executeBindingsOn(authTabSecond);
        executeBindingsOn(authTabThird);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then each child in turn, returning at the
        // first one with pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (authTabFirst.hasPendingBindings()) {
            return true;
        }
        if (authTabSecond.hasPendingBindings()) {
            return true;
        }
        if (authTabThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x40, which every
                // mask in executeBindings includes, so the next pass redraws everything.
                dirtyFlags = 0x40L;
        }
        contentBinding.invalidateAll();
        authTabFirst.invalidateAll();
        authTabSecond.invalidateAll();
        authTabThird.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 5 match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings and setViewModel; returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeModel((AuthProviderModel) object, fieldId);
            case 2 :
                return onChangeLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeData((AuthProviderModel) object, fieldId);
            case 4 :
                return onChangeState((AuthProviderModel) object, fieldId);
            case 5 :
                return onChangeViewModel((AuthenticationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any change on the toolbar binding marks bit 0x1.
     */
    private boolean onChangeToolbar(ViewDataBinding ContentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks 0x20 and refreshes everything from the view model, while a
     * single tab property marks only that tab's bit; for example BR.secondTab sets 0x8, so only
     * the second tab is re-read.
     */
    private boolean onChangeViewModel(AuthenticationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.firstTab) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.secondTab) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.thirdTab) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the loading LiveData emits; 0x4 updates only the two visibilities.
     */
    private boolean onChangeLiveData(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(AuthProviderModel AuthProviderModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes on the second and third tab objects mark the same bits as their view model
     * properties, so both paths re-read the tab from the view model.
     */
    private boolean onChangeData(AuthProviderModel AuthProviderModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(AuthProviderModel AuthProviderModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData-backed expressions update only with a lifecycle owner, so the owner is also
        // passed to all four child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        authTabFirst.setLifecycleOwner(lifecycleOwner);
        authTabSecond.setLifecycleOwner(lifecycleOwner);
        authTabThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
                setViewModel((AuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ProvidersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 local fields, matching ids 0 to 5 in onFieldChange, along with the views and
        // binding from slots 0 to 4, 7, 11 and 12.
        super(bindingComponent, root, 6
            , (DrawerLayout) bindings[0], (AppCompatImageButton) bindings[2]
            , (FrameLayout) bindings[12], (View) bindings[11]
            , (TextView) bindings[3], (ViewDataBinding) bindings[7]
            , (CardView) bindings[1], (LinearLayout) bindings[4]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.drawer.setTag(null);
        this.menuButton.setTag(null);
        this.authTabFirst = (TextPairBinding) bindings[8];
        setContainedBinding(this.authTabFirst);
        this.authTabSecond = (TextPairBinding) bindings[9];
        setContainedBinding(this.authTabSecond);
        this.authTabThird = (TextPairBinding) bindings[10];
        setContainedBinding(this.authTabThird);
        this.containerLayout = (LinearLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.titleView3 = (TextView) bindings[6];
        this.titleView3.setTag(null);
        this.titleView.setTag(null);
        // Registers the included content binding as a child of this one, like the three tab
        // bindings above.
        setContainedBinding(this.contentBinding);
        this.bannerCard.setTag(null);
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Callback indices 1 and 2 are the cases that handleClick switches on.
        mCallback2 = new ClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass, driven by 0x40, can attach them.
        invalidateAll();
    }

}
