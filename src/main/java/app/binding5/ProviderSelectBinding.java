/*
 * Binds a provider-selection layout to a ProvidersViewModel. A loading indicator and the providers
 * list swap visibility according to the view model's isLoading LiveData. A text view and a retry
 * button are shown only when the view model reports a preferred provider and loading is not in
 * progress. The view model is observed as field 1 and its isLoading LiveData as field 0, so
 * changes from either set dirty bits and schedule executeBindings; a full refresh also starts the
 * loading animation and builds the divider's content description from two strings.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class ProviderSelectBinding extends ProviderSelectBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no expressions: titleSelectProvider goes to slot 6 and subtitle
        // to slot 7.
        sViewsWithIds.put(ResourceIds.titleSelectProvider, 6);
        sViewsWithIds.put(ResourceIds.subtitle, 7);
    }

    /**
     * Bits: 1 isLoading value changed, 2 view model replaced or BR.a, 4 view model BR.y1, 8 full
     * refresh. 0x10 and 0x20 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The slot 2 view is kept here rather than in the base class; its visibility is bound together
     * with retryButton's.
     */
    @NonNull
    private final android.widget.TextView titleView7;

    public ProviderSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * BR.y1 sets bit 4, which only the 0xf mask covers, so it reruns the preferred-provider check
     * without rebinding the loading views.
     */
    private boolean onChangeViewModel(ProvidersViewModel viewModel, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.y1) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData value changes arrive with BR.a, and bit 1 reruns the loading visibility.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProvidersViewModel ViewModel) {
        // Registers the view model as observed field 1; bit 2 lies inside every mask except the
        // full-refresh-only one, so all bound views are recomputed.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.G2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear the bits under the lock, so changes made during binding are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        ProvidersViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelPreferredProvider = false;
        boolean isLoading = false;
        boolean notLoading = false;
        boolean notLoadingVisible = false;
        boolean preferredAndNotLoading = false;

        // The preferred-provider flag is read first because it decides whether the loading value
        // also gates the title and retry button; a null view model leaves it false.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPreferredProvider()
                    viewModelPreferredProvider = viewModel.isPreferredProvider();
                }
            // Local bit 0x20 marks the preferred case and 0x10 the other case; only 0x20 is tested
            // below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelPreferredProvider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xb = 1|2|8: a LiveData change, a new view model or a full refresh; a BR.y1 change
            // alone (bit 4) skips this block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Registers the LiveData as observed field 0 so its updates reach
                    // onChangeLoading; LiveData is only observed while a lifecycle owner is set on
                    // the binding.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset LiveData counts as not
                    // loading, which shows the list and hides the indicator.
                    isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    // read !viewModel.isLoading.getValue()
                    notLoading = !isLoading;
                    notLoadingVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
            }
        }
        // In the preferred case the loading value is read again, so notLoading is valid even when
        // only bit 4 triggered the pass. For example, if only y1 changed and the value is false,
        // the 0xb block is skipped, this block gives isLoading false, and notLoading becomes true.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(0, viewModelIsLoading);

                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : viewModelIsLoadingGetValue);
                notLoading = !isLoading;
        }
        // Holds notLoading when the provider is preferred and otherwise stays false; for example,
        // preferred with loading true gives false and hides both views.
        if ((dirtyFlags & 0xfL) != 0 && viewModelPreferredProvider) {
            // read viewModel.isPreferredProvider() && !viewModel.isLoading.getValue()
            preferredAndNotLoading = notLoading;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapterKt.setVisible(this.loadingView, isLoading);
            ViewBindingAdapterKt.setVisible(this.providersList, notLoadingVisible);
        }
        // Runs only on full refresh: it starts the loading animation and sets the divider's
        // content description to the two strings joined by a space.
        if ((dirtyFlags & 8L) != 0) {

            ThreeDotLoadingView.setLoading(this.loadingView, true);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((LinearLayout) this.divider).setContentDescription(this.divider.getResources().getString(StringResources.providers_select_dont_see) + " " + this.divider.getResources().getString(StringResources.providers_select_full_list));
            }
        }
        // Any bit recomputes the combined flag, so the title and retry button follow both the
        // preferred flag and the loading value.
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapterKt.setVisible(this.titleView7, preferredAndNotLoading);
            ViewBindingAdapterKt.setVisible(this.retryButton, preferredAndNotLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside each mask tested in executeBindings (0xf, 0xb and 8), so this alone
            // rebinds everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((ProvidersViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.G2 is accepted; any other id returns false.
        if (BR.G2 == variableId) {
            setViewModel((ProvidersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProviderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields (LiveData 0, view model 1); the first base-class view
        // is passed as null, and slots 5, 4, 7, 6, 3 and 1 fill the rest.
        super(bindingComponent, root, 2
                , null
                , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[5]
                , (com.cylara.commonui.widgets.NBCRecyclerView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView7 = (android.widget.TextView) bindings[2];
        this.titleView7.setTag(null);
        this.providersList.setTag(null);
        this.retryButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 8.
        invalidateAll();
    }

}
