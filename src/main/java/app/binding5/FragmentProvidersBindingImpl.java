/*
 * Binds a providers screen to a view model's loading flag. While loading, the three-dot loading
 * view is shown and the title, provider list and retry button are hidden; otherwise the reverse.
 * setViewModel registers the view model in observer slot 1, and executeBindings registers its
 * isLoading LiveData in slot 0, so a change to either reruns the pass with bit 0x2 or 0x1. A full
 * refresh (0x4) also calls ThreeDotLoadingView.setLoading with true and builds the divider's
 * content description from two string resources.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProvidersBindingImpl extends bindings.ProvidersFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleSelectProvider and subtitle are located by id at slots 6 and 7 and keep their tags;
        // the other six slots come from binding tags.
        sViewsWithIds.put(app.resources3.ResourceIds.titleSelectProvider, 6);
        sViewsWithIds.put(app.resources3.ResourceIds.subtitle, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentProvidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProvidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for viewModel.isLoading and 1 for the view model itself.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[2]
            , (com.cylara.commonui.widgets.NBCRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.titleView.setTag(null);
        this.loadingView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.providersList.setTag(null);
        this.retryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x7 and 0x4 masks, so a full refresh rebinds
                // visibility, the loading view and the divider text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (app.resources3.BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel) {
        // Registering first replaces the listener on the previous view model with one on the new
        // object, or drops it when the new one is null.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.commonui.viewmodel.ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onIsLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingValue = false;
        com.cylara.commonui.viewmodel.ProvidersViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean isLoadingNot = false;

        // Mask 0x7 means loading changed, the view model changed, or a full refresh; all four
        // visibilities are recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // Points slot 0 at the current view model's LiveData, so a replaced view model's
                // isLoading stops driving this screen.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read viewModel.isLoading.getValue()
                viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !viewModel.isLoading.getValue()
                isLoadingNot = !(viewModelIsLoadingValue);
        }
        // Example: a getValue() of null or false makes viewModelIsLoadingValue false and
        // isLoadingNot true, so the title, list and retry button show and the loading view hides;
        // true reverses all four.
        if ((dirtyFlags & 0x7L) != 0) {

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.titleView, isLoadingNot);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.loadingView, viewModelIsLoadingValue);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.providersList, isLoadingNot);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.retryButton, isLoadingNot);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh; later loading changes only toggle this view's
            // visibility.
            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, true);
            // The content description is set only on SDK level 4 or higher; the two strings are
            // joined with a single space.
            if (getBuildSdkInt() >= 4) {
                ((androidx.constraintlayout.helper.widget.Flow) this.divider).setContentDescription(((divider.getResources().getString(app.resources3.StringResources.providers_select_dont_see)) + (" ")) + (divider.getResources().getString(app.resources3.StringResources.providers_select_full_list)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
