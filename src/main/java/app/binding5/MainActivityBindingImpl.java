/*
 * Binds the main activity layout to a `MainViewModel`. While the view model's splash-finish
 * LiveData is not true, the app bar and one container view are shown; once it is true they are
 * hidden. The in-app message flag is passed into the status stub's binding if that stub has been
 * inflated. Three observed slots feed the dirty bits: 0 splash LiveData, 1 in-app message
 * LiveData, 2 the view model; bit 3 is a full rebind. An included toolbar binding is a contained
 * child, and invalidation, pending checks, the lifecycle owner and execution are forwarded to it.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.main.viewmodel.MainViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;

import app.config2.EnvConfig;
import app.resources3.BR;
import resources.LayoutIds;
import resources.ResourceIds;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 9 entries; the view_toolbar include sits inside view index 4 and
        // its binding is stored at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, new String[]{"view_toolbar"}, new int[]{7}, new int[]{LayoutIds.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These ids let mapBindings find views by id and put them at the given indexes, which the
        // constructor then casts and passes to the superclass.
        sViewsWithIds.put(ResourceIds.bottom_navigation, 5);
        sViewsWithIds.put(ResourceIds.castMiniController, 6);
        sViewsWithIds.put(ResourceIds.splashScreen, 3);
        sViewsWithIds.put(ResourceIds.activity_container_frame_layout, 8);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final ToolbarBindingBase toolbarBinding;
    // bit 0: splash finish live data, 1: in-app message live data, 2: viewModel, 3: rebind everything
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 matches the size of the IncludedLayouts table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observable slots 0 to 2 used by onFieldChange.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (FitSystemWindowFrameLayout) bindings[8]
                , (View) bindings[5]
                , (View) bindings[6]
                , (FrameLayout) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[3])
                );
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (ToolbarBindingBase) bindings[7];
        // Making the toolbar binding a contained binding ties it to this binding's rebinding.
        setContainedBinding(this.toolbarBinding);
        // Links the stub to this binding so the binding it creates on inflation can be reached
        // through statusStub.getBinding().
        this.statusStub.setContainingBinding(this);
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
        // Pending work in the toolbar counts too, because executeBindings runs the toolbar as part
        // of this pass.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in every mask used in executeBindings (0xf, 0xd, 0xe, 0x8), so this forces
            // every branch; the toolbar is invalidated separately.
            mDirtyFlags = 0x8L;
        }

        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 and 1 via updateLiveDataRegistration, 2 via
        // updateRegistration in setViewModel.
        switch (localFieldId) {
            case 0: {
                return onSplashStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onNavigationStateChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onViewModelChanged((MainViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelChanged(MainViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in both 0xd and 0xe, so a view model change re-fetches and re-registers
                // both LiveData objects.
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onNavigationStateChanged(MutableLiveData<Boolean> inAppMessageVisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onSplashStateChanged(MutableLiveData<Boolean> splashFinishLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner, since data binding observes
        // LiveData only while a lifecycle owner is set.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Registering in slot 2 routes the view model's own change notifications to
        // onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        boolean notViewModelSplashFinishLiveDataGetValue = false;
        java.lang.Boolean viewModelShowInAppMessageLiveDataGetValue = null;

            // 0xd (bits 0, 2, 3) selects the splash branch and 0xe (bits 1, 2, 3) the in-app
            // message branch.
            if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    LiveData viewModelSplashFinishLiveData = null;
                    java.lang.Boolean viewModelSplashFinishLiveDataGetValue = null;
                    if (viewModel != null) {
                        viewModelSplashFinishLiveData = viewModel.getSplashFinishLiveData();
                    }
                    // Re-registering on each pass makes slot 0 follow whatever LiveData the
                    // current view model returns, so a new view model or LiveData is observed from
                    // here on.
                    updateLiveDataRegistration(0, viewModelSplashFinishLiveData);

                    if (viewModelSplashFinishLiveData != null) {
                        viewModelSplashFinishLiveDataGetValue = (java.lang.Boolean) viewModelSplashFinishLiveData.getValue();
                    }
                    // safeUnbox turns a null value into false, so a missing value gives true here
                    // and keeps the views visible; a value of true gives false and hides them.
                    notViewModelSplashFinishLiveDataGetValue = !ViewDataBinding.safeUnbox(viewModelSplashFinishLiveDataGetValue);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData viewModelShowInAppMessageLiveData = null;
                    if (viewModel != null) {
                        viewModelShowInAppMessageLiveData = viewModel.getInAppMessageVisible();
                    }
                    updateLiveDataRegistration(1, viewModelShowInAppMessageLiveData);

                    if (viewModelShowInAppMessageLiveData != null) {
                        viewModelShowInAppMessageLiveDataGetValue = (java.lang.Boolean) viewModelShowInAppMessageLiveData.getValue();
                    }
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                ViewBindingAdapterKt.setVisible(this.appBar, notViewModelSplashFinishLiveDataGetValue);
                ViewBindingAdapterKt.setVisible(this.fragmentContainer, notViewModelSplashFinishLiveDataGetValue);
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // The toolbar title is set only on a full rebind, from the brand name in
                // EnvConfig.
                this.toolbarBinding.setTitle(EnvConfig.getInstance().getLabelingBrandName());
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // The flag is pushed only into an inflated stub; if the stub inflates later, the
                // value is applied on the next pass that has bit 1, 2 or 3 set.
                if (this.statusStub.isInflated()) {
                    this.statusStub.getBinding().setVariable(BR.showInAppMessage, viewModelShowInAppMessageLiveDataGetValue);
                }
            }
            // Child bindings run last, so the title and stub variable set above are applied in
            // this same pass.
            executeBindingsOn(toolbarBinding);
            if (statusStub.getBinding() != null) {
                executeBindingsOn(statusStub.getBinding());
            }
    }
}
