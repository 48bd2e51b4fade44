/*
 * Data binding for the view-all screen. It mirrors a ViewAllViewModel's emptyState, resultsLoading
 * and errorMessage LiveData, and a GradientBackgroundViewModel's gradient visibility, onto views,
 * and it drives an included auth button loading layout. Setters and LiveData callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * reads and re-registers only the LiveData whose bits are set, and updates only the views that
 * depend on them. Bits 0x1 to 0x40 are inputs, while 0x80/0x100 and 0x200/0x400 record whether
 * resultsLoading and gradient visibility evaluated false or true.
 */
package viewall2;

import app.resources3.ResourceIds2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding5.AuthButtonLoadingContentBinding;
import app.factory.ViewAllViewModel;
import app.gradient.GradientBackgroundViewModel;
import app.resources13.BindingIds;
import app.resources13.StringResources;
import app.resources13.ViewIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ViewAllBinding extends BaseViewAllBinding {

    /**
     * There are nine binding slots: the included auth button layout sits inside slot 3, the
     * loading container, and its binding is stored in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are looked up by id rather than by binding tag: the filters list goes in slot 7
     * and the results list in slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"auth_button_loading_content"}, new int[]{6}, new int[]{ResourceIds2.auth_button_loading_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.viewFiltersList, 7);
        sViewsWithIds.put(ViewIds.view_results_list, 8);
    }

    public ViewAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-element array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Nullable
    private final AuthButtonLoadingContentBinding authButtonLoadingBinding;

    private ViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding can observe, matching local field ids
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
                , (com.cylara.app.feature.viewall.tv.view.ViewAllFiltersTVRecyclerView) bindings[7]
                , (com.cylara.app.feature.viewall.tv.view.ViewAllTVRecyclerView) bindings[8]
        );
        // Once the references are captured, the tags that mapBindings used to find these views are
        // cleared.
        this.errorText.setTag(null);
        this.loadingContainer.setTag(null);
        this.authButtonLoadingBinding = (AuthButtonLoadingContentBinding) bindings[6];
        // Marks the included layout's binding as contained in this one.
        setContainedBinding(this.authButtonLoadingBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.gradientView.setTag(null);
        this.browseFrameLayout.setTag(null);
        setRootTag(root);
        // Invalidating at the end marks every binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, so pending work there counts as pending here.
        if (authButtonLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The included layout is invalidated as well, so a full rebind refreshes both.
        authButtonLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.gradientBackgroundViewModel == variableId) {
            setGradientBackgroundViewModel((GradientBackgroundViewModel) variable);
        } else if (BindingIds.viewAllViewModel == variableId) {
            setViewAllViewModel((ViewAllViewModel) variable);
        } else {
            // Unknown variable ids return false, so the caller can see that this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewAllViewModel(@Nullable ViewAllViewModel ViewAllViewModel) {
        this.viewAllViewModel = ViewAllViewModel;
        synchronized (this) {
            // 0x20 makes the next pass reread emptyState, resultsLoading and errorMessage from the
            // new model and move their LiveData registrations onto it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewAllViewModel);
        super.requestRebind();
    }

    @Override
    public void setGradientBackgroundViewModel(@Nullable GradientBackgroundViewModel GradientBackgroundViewModel) {
        this.gradientBackgroundViewModel = GradientBackgroundViewModel;
        synchronized (this) {
            // 0x10 triggers only the gradient block, which reads getGradientVisible from the new
            // model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.gradientBackgroundViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the local field id passed to updateLiveDataRegistration: 0 is
        // emptyState, 1 is resultsLoading, 2 is errorMessage and 3 is gradient visibility. Unknown
        // ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeGradientVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewAllViewModelGetEmptyState, int fieldId) {
        // Only the whole-value change id that LiveData reports sets the bit; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewAllViewModelGetLoadingState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewAllViewModelGetErrorMessage, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGradientVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> GradientViewModelIsGradientVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        authButtonLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so any change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GradientBackgroundViewModel gradientViewModel = this.gradientBackgroundViewModel;
        int gradientViewModelIsGradientVisibleViewVISIBLEViewGONE = 0;
        boolean gradientViewModelIsGradientVisibleSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> gradientViewModelIsGradientVisible = null;
        java.lang.Boolean gradientViewModelIsGradientVisibleGetValue = null;
        ViewAllViewModel viewAllViewModel = this.viewAllViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewAllViewModelLoadingState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewAllViewModelErrorMessage = null;
        java.lang.Boolean viewAllViewModelEmptyStateGetValue = null;
        boolean viewAllViewModelEmptyStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding = false;
        boolean viewAllViewModelNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewAllViewModelEmptyState = null;
        java.lang.String viewAllViewModelErrorMessageGetValueJavaLangObjectNullableJavaLangString = null;
        java.lang.String viewAllErrorMessageFormatted = null;
        boolean viewAllViewModelLoadingStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding = false;
        java.lang.Boolean viewAllViewModelLoadingStateGetValue = null;
        boolean loadingContainerVisible = false;

        // 0x58 covers a gradient visibility change, a newly set gradient model and a full
        // invalidate.
        if ((dirtyFlags & 0x58L) != 0) {

                if (gradientViewModel != null) {
                    // read gradientBackgroundViewModel.isGradientVisible
                    gradientViewModelIsGradientVisible = gradientViewModel.getGradientVisible();
                }
            // Registration runs even with a null LiveData, which drops the observer left from an
            // earlier model.
            updateLiveDataRegistration(3, gradientViewModelIsGradientVisible);


            if (gradientViewModelIsGradientVisible != null) {
                // read gradientBackgroundViewModel.isGradientVisible.getValue()
                gradientViewModelIsGradientVisibleGetValue = gradientViewModelIsGradientVisible.getValue();
            }


            // read safeUnbox(gradientBackgroundViewModel.isGradientVisible.getValue())
            gradientViewModelIsGradientVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(gradientViewModelIsGradientVisibleGetValue);
            if ((dirtyFlags & 0x58L) != 0) {
                // safeUnbox turns a null model, LiveData or value into false, so the title and
                // gradient end up GONE; only true ends up VISIBLE.
                if (gradientViewModelIsGradientVisibleSafeUnbox) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(gradientBackgroundViewModel.isGradientVisible.getValue()) ? View.VISIBLE : View.GONE
                gradientViewModelIsGradientVisibleViewVISIBLEViewGONE = gradientViewModelIsGradientVisibleSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x67 = emptyState (0x1) | resultsLoading (0x2) | errorMessage (0x4) | view-all model set
        // (0x20) | invalidateAll (0x40).
        if ((dirtyFlags & 0x67L) != 0) {


            // 0x61 covers an emptyState change, a newly set view-all model and a full invalidate.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewAllViewModel != null) {
                        // read viewAllViewModel.emptyState
                        viewAllViewModelEmptyState = viewAllViewModel.getEmptyState();
                    }
                updateLiveDataRegistration(0, viewAllViewModelEmptyState);


                if (viewAllViewModelEmptyState != null) {
                    // read viewAllViewModel.emptyState.getValue()
                    viewAllViewModelEmptyStateGetValue = viewAllViewModelEmptyState.getValue();
                }


                // read safeUnbox(viewAllViewModel.emptyState.getValue())
                viewAllViewModelEmptyStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding = androidx.databinding.ViewDataBinding.safeUnbox(viewAllViewModelEmptyStateGetValue);
            }
            // 0x63 adds resultsLoading to those bits, since the loading container depends on both
            // emptyState and resultsLoading.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewAllViewModel != null) {
                        // read viewAllViewModel.resultsLoading
                        viewAllViewModelLoadingState = viewAllViewModel.getResultsLoading();
                    }
                updateLiveDataRegistration(1, viewAllViewModelLoadingState);


                if (viewAllViewModelLoadingState != null) {
                    // read viewAllViewModel.resultsLoading.getValue()
                    viewAllViewModelLoadingStateGetValue = viewAllViewModelLoadingState.getValue();
                }


                // read safeUnbox(viewAllViewModel.resultsLoading.getValue())
                viewAllViewModelLoadingStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding = androidx.databinding.ViewDataBinding.safeUnbox(viewAllViewModelLoadingStateGetValue);
                if ((dirtyFlags & 0x63L) != 0) {
                    // 0x100 records that loading is true, which makes the block below read
                    // emptyState; 0x80 records false.
                    if (viewAllViewModelLoadingStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x64 covers an errorMessage change, a newly set view-all model and a full
            // invalidate.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewAllViewModel != null) {
                        // read viewAllViewModel.errorMessage
                        viewAllViewModelErrorMessage = viewAllViewModel.getErrorMessage();
                    }
                updateLiveDataRegistration(2, viewAllViewModelErrorMessage);


                // With no model or no message the value stays null and is still passed into the
                // format string.
                if (viewAllViewModelErrorMessage != null) {
                    // read viewAllViewModel.errorMessage.getValue()
                    viewAllViewModelErrorMessageGetValueJavaLangObjectNullableJavaLangString = viewAllViewModelErrorMessage.getValue();
                }

                    // read String.format(errorText.getResources().getString(R.string.view_all_error_message_format), viewAllViewModel.errorMessage.getValue())
                    viewAllErrorMessageFormatted = java.lang.String.format(errorText.getResources().getString(StringResources.view_all_error_message_format), viewAllViewModelErrorMessageGetValueJavaLangObjectNullableJavaLangString);
            }
        }

        // emptyState is read again here because 0x100 can be set when the 0x61 branch did not run,
        // for example when only resultsLoading changed.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewAllViewModel != null) {
                    // read viewAllViewModel.emptyState
                    viewAllViewModelEmptyState = viewAllViewModel.getEmptyState();
                }
            updateLiveDataRegistration(0, viewAllViewModelEmptyState);


            if (viewAllViewModelEmptyState != null) {
                // read viewAllViewModel.emptyState.getValue()
                viewAllViewModelEmptyStateGetValue = viewAllViewModelEmptyState.getValue();
            }


            // read safeUnbox(viewAllViewModel.emptyState.getValue())
            viewAllViewModelEmptyStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding = androidx.databinding.ViewDataBinding.safeUnbox(viewAllViewModelEmptyStateGetValue);


            // read !safeUnbox(viewAllViewModel.emptyState.getValue())
            viewAllViewModelNotEmpty = !viewAllViewModelEmptyStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding;
        }
        // The container shows only while loading and not empty. For example, loading true and
        // emptyState false sets 0x100, so notEmpty is true and the container is visible; loading
        // false leaves it false whatever emptyState holds.
        if ((dirtyFlags & 0x63L) != 0) {

            // read safeUnbox(viewAllViewModel.resultsLoading.getValue()) ? !safeUnbox(viewAllViewModel.emptyState.getValue()) : false
            loadingContainerVisible = ((viewAllViewModelLoadingStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding) ? (viewAllViewModelNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewAllErrorMessageFormatted);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            ViewBindingAdapterKt.setVisible(this.loadingContainer, loadingContainerVisible);
        }
        // Only a full invalidate sets the included button's loading flag, and the value set is
        // always true.
        if ((dirtyFlags & 0x40L) != 0) {

            this.authButtonLoadingBinding.setLoading(true);
        }
        // rootLayout is shown when emptyState is true and hidden otherwise, including when the
        // value is null.
        if ((dirtyFlags & 0x61L) != 0) {

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.rootLayout, viewAllViewModelEmptyStateGetValueJavaLangObjectNullableJavaLangBooleanCastBinding);
        }
        // The title and gradient share one visibility value computed in the 0x58 block.
        if ((dirtyFlags & 0x58L) != 0) {

            this.titleText.setVisibility(gradientViewModelIsGradientVisibleViewVISIBLEViewGONE);
            this.gradientView.setVisibility(gradientViewModelIsGradientVisibleViewVISIBLEViewGONE);
        }
        // The included binding runs its own pending work last, after this layout's views are set.
        executeBindingsOn(authButtonLoadingBinding);
    }
}
