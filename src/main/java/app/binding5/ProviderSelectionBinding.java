/*
 * Binds the provider selection screen to a ProvidersViewModel, switching between a loading view
 * and the title, provider list and retry button according to the isLoading LiveData. The view
 * model is observed as slot 1 and the LiveData as slot 0. A change in either, or a new view model,
 * sets a dirty bit and requests a rebind, after which executeBindings re-reads the loading flag. A
 * full pass also puts the dot loader into its loading state and builds the divider's spoken
 * description.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class ProviderSelectionBinding extends ProviderSelectBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Override
    public void setViewModel(@Nullable ProvidersViewModel viewModel) {
        // Registering the view model as slot 1 lets onChangeViewModel set 0x2 when it reports a
        // change.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.cylara.commonui.viewmodel.ProvidersViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValueNot = false;
        boolean viewModelIsLoadingGetValueSafeUnboxViewModelIsLoadingGetValue = false;

        // Bits are 0x1 isLoading LiveData, 0x2 view model and 0x4 full pass. Mask 0x7 covers all
        // three, so any dirty bit re-reads the flag.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // Re-registering slot 0 on each pass moves the observer to the current LiveData,
                // or removes it when the view model is null.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValueSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            viewModelIsLoadingGetValueNot = !viewModelIsLoadingGetValueSafeUnboxViewModelIsLoadingGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: a value of TRUE shows the loading view and hides the title, list and
            // retry button; a null or FALSE value does the reverse.
            ViewBindingAdapterKt.setVisible(this.titleView, viewModelIsLoadingGetValueNot);
            ViewBindingAdapterKt.setVisible(this.loadingView, viewModelIsLoadingGetValueSafeUnboxViewModelIsLoadingGetValue);
            ViewBindingAdapterKt.setVisible(this.providersList, viewModelIsLoadingGetValueNot);
            ViewBindingAdapterKt.setVisible(this.retryButton, viewModelIsLoadingGetValueNot);
        }
        // Only on a full pass is the loader set loading; after that, only its visibility follows
        // isLoading.
        if ((dirtyFlags & 0x4L) != 0) {

            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, true);
            // The content description joins two string resources with one space, so they are read
            // as a single phrase.
            if(getBuildSdkInt() >= 4) {
                ((LinearLayout) this.divider).setContentDescription(this.divider.getResources().getString(StringResources.providers_select_dont_see) + " " + this.divider.getResources().getString(StringResources.providers_select_full_list));
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, replacing the initial -1 and any pending bits; 0x4 is inside the
                // 0x7 mask, so every view is still bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading LiveData and slot 1 the view model; a bit is set and true
        // returned only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.viewmodel.ProvidersViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ProviderSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indices 0 to 5 for the views used here, plus 6 and 7 for the id-only title and
        // subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProviderSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (ThreeDotLoadingView) bindings[2]
            , (NBCRecyclerView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[5]
            , (View) bindings[3]
            );
        this.titleView.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providersList.setTag(null);
        this.retryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Although declared after the constructor, this is initialised before the constructor body
     * runs, because field initialisers run right after the super call.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.titleSelectProvider, 6);
        sViewsWithIds.put(ResourceIds.subtitle, 7);
    }
}
