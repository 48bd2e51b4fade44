/*
 * Connects an onboarding view model to a screen's root layout and its progress bar. A new view
 * model, or a change in one of the four LiveData values it exposes, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits, re-reads only the values
 * whose bits are set, and moves its observers onto the LiveData objects it just found. It then
 * writes the gradient colors to the root layout and the visibility, maximum and alpha to the
 * progress bar. Bits: 0x1 showProgress, 0x2 gradientEnd, 0x4 gradientStart, 0x8 progressAlpha,
 * 0x10 view model, 0x20 full invalidation.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public class ActivityOnboardingBindingImpl extends OnboardingProgressBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each id maps to a slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts fragment_container into bindings[2], which the constructor hands to the base class.
        sViewsWithIds.put(ResourceIds.fragment_container, 2);
    }
    /**
     * Root layout from bindings[0]; it receives the gradient colors.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    // androidx.lifecycle.MutableLiveData<java.lang.Boolean>
    private static final int SHOW_PROGRESS = 0;
    // androidx.lifecycle.MutableLiveData<java.lang.Integer>
    private static final int GRADIENT_END = 1;
    // androidx.lifecycle.MutableLiveData<java.lang.Integer>
    private static final int GRADIENT_START = 2;
    // androidx.lifecycle.MutableLiveData<java.lang.Float>
    private static final int PROGRESS_ALPHA = 3;
    // com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
    private static final int MODEL_INDEX = 4;

    // one bit per observed value whose bindings have to run again
    private long mDirtyFlags = -1L;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 slots: 0 the root, 1 the progress
        // bar, 2 the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, SHOW_PROGRESS through MODEL_INDEX, so the
        // base class can hold that many registrations.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-invalidation bit 0x20, so the first
        // executeBindings runs every read and write block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so all bindings run again.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Observes the new view model under MODEL_INDEX, so its property changes come back through
        // onFieldChange to onChangeModel.
        updateRegistration(MODEL_INDEX, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model re-reads all of its values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or updateLiveDataRegistration; an
        // unknown index returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case SHOW_PROGRESS :
                return onChangeViewModelShowProgress((MutableLiveData<Boolean>) object, fieldId);
            case GRADIENT_END :
                return onChangeViewModelGradientEnd((MutableLiveData<Integer>) object, fieldId);
            case GRADIENT_START :
                return onChangeViewModelGradientStart((MutableLiveData<Integer>) object, fieldId);
            case PROGRESS_ALPHA :
                return onChangeViewModelProgressAlpha((MutableLiveData<Float>) object, fieldId);
            case MODEL_INDEX :
                return onChangeModel((OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(MutableLiveData<Boolean> ViewModelShowProgress, int fieldId) {
        // Only a whole-object change counts; returning true lets the base class schedule a rebind.
        // Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradientEnd(MutableLiveData<Integer> ViewModelGradientEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradientStart(MutableLiveData<Integer> ViewModelGradientStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressAlpha(MutableLiveData<Float> ViewModelProgressAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 here matches the bit setViewModel sets, so a change in the view model re-reads
     * every value.
     */
    private boolean onChangeModel(OnboardingViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while
            // bindings run sets a fresh bit and schedules another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null: hidden, max 0, color 0, alpha 0.
        boolean viewModelShowProgressGetValue = false;
        int viewModelProgressMax = 0;
        int viewModelGradientEndGetValue = 0;
        int viewModelGradientStartGetValue = 0;
        float viewModelProgressAlphaGetValue = 0.0f;
        OnboardingViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = showProgress 0x1 | model 0x10 | all 0x20; for example, a dirty value of 0x2
            // skips this block.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> viewModelShowProgress = null;
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getProgressBarVisible();
                    }
                    // Runs even with null, so the observer moves to the current LiveData or is
                    // dropped when there is none.
                    updateLiveDataRegistration(SHOW_PROGRESS, viewModelShowProgress);


                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
            }
            // progressMax comes from a plain getter, not LiveData, so only a new view model or a
            // full invalidation (0x30) refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressMax
                        viewModelProgressMax = viewModel.getOnboardingProgress();
                    }
            }
            // 0x36 = gradientEnd 0x2 | gradientStart 0x4 | 0x30. Both colors are re-read together
            // because the adapter always takes the pair.
            if ((dirtyFlags & 0x36L) != 0) {


                    LiveData<Integer> viewModelGradientEnd = null;
                    LiveData<Integer> viewModelGradientStart = null;
                    if (viewModel != null) {
                        // read viewModel.gradientEnd (the screen keeps the gradient colors in skipButtonVisible/nextButtonVisible)
                        viewModelGradientEnd = viewModel.getSkipButtonVisible();
                        // read viewModel.gradientStart
                        viewModelGradientStart = viewModel.getNextButtonVisible();
                    }
                    updateLiveDataRegistration(GRADIENT_END, viewModelGradientEnd);
                    updateLiveDataRegistration(GRADIENT_START, viewModelGradientStart);


                    Integer viewModelGradientEndValue = null;
                    Integer viewModelGradientStartValue = null;
                    if (viewModelGradientEnd != null) {
                        // read viewModel.gradientEnd.getValue()
                        viewModelGradientEndValue = viewModelGradientEnd.getValue();
                    }
                    if (viewModelGradientStart != null) {
                        // read viewModel.gradientStart.getValue()
                        viewModelGradientStartValue = viewModelGradientStart.getValue();
                    }
                    // A null color unboxes to 0.
                    viewModelGradientEndGetValue = ViewDataBinding.safeUnbox(viewModelGradientEndValue);
                    viewModelGradientStartGetValue = ViewDataBinding.safeUnbox(viewModelGradientStartValue);
            }
            // 0x38 = progressAlpha 0x8 | 0x30.
            if ((dirtyFlags & 0x38L) != 0) {


                    LiveData<Float> viewModelProgressAlpha = null;
                    if (viewModel != null) {
                        // read viewModel.progressAlpha
                        viewModelProgressAlpha = viewModel.getProgressFraction();
                    }
                    updateLiveDataRegistration(PROGRESS_ALPHA, viewModelProgressAlpha);


                    // read viewModel.progressAlpha.getValue()
                    viewModelProgressAlphaGetValue = ViewDataBinding.safeUnbox(viewModelProgressAlpha != null ? viewModelProgressAlpha.getValue() : null);
            }
        }
        // Each write uses the same mask as its read block, so a view is updated only when its
        // inputs were just re-read.
        if ((dirtyFlags & 0x36L) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.mboundView0, viewModelGradientStartGetValue, viewModelGradientEndGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapterKt.setVisible(this.progress, viewModelShowProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progress.setMax(viewModelProgressMax);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // setAlpha is applied only when the build SDK is 11 or higher; otherwise alpha is left
            // as it is.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.progress.setAlpha(viewModelProgressAlphaGetValue);
            }
        }
    }
}
