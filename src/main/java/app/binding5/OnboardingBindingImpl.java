/*
 * Binds an onboarding screen's views to an OnboardingViewModel. The constructor collects ten views
 * with mapBindings and calls invalidateAll; ViewDataBinding then calls executeBindings, which
 * reads the view model and pushes values into the views. Three bits in dirtyFlags record what
 * changed: 0x1 a new or wholly changed view model, 0x2 a change of the linked-provider flag, and
 * 0x4 a full rebind. setViewModel, the change callbacks and invalidateAll set these bits under the
 * object's lock, and executeBindings takes and clears them. Two nested listeners forward button
 * clicks to the view model's click subjects.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

import accessibility.AccessibilityAnnouncer;
import app.resources3.BR;
import app.resources3.ResourceIds;
import subjects.ClickEventSubject;

public class OnboardingBindingImpl extends OnboardingMvpdFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource ID to their slots in the bindings array. Slots 4 to 9 are
     * filled here, and slots 0 to 3 hold the views the constructor reads as bindings[0] to
     * bindings[3].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.text_button_container, 4);
        sViewsWithIds.put(ResourceIds.scroll_container, 5);
        sViewsWithIds.put(ResourceIds.lottie_container, 6);
        sViewsWithIds.put(ResourceIds.providers_image, 7);
        sViewsWithIds.put(ResourceIds.subtitle, 8);
        sViewsWithIds.put(ResourceIds.button_container, 9);
    }

    /**
     * Both listeners are created lazily in executeBindings and reused on later passes, so a rebind
     * only swaps the subject instead of allocating a new listener.
     */
    private SecondClickListener secondClickListener;
    private FirstClickListener firstClickListener;

    public OnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of ten views indexed by slot. Its length must cover the
        // highest slot in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 tracks the view model and slot 1 its linked-provider flag,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        // These four views were located through their tags during mapping, and the tags are
        // cleared once that is done.
        this.headerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.bodyView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer runs after the superclass constructor and sets every bit.
        // invalidateAll then replaces that value with 0x4, so the first bind runs as a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any pending 0x1 or 0x2. Nothing is lost,
            // because 0x4 makes executeBindings run every branch those bits would.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; there are no included
            // bindings to check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view model is bound under the id BR.viewModel; any other id returns
        // false so the caller can try another binding.
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Moves observation of slot 0 from the previous view model to this one, or drops it for
        // null, before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change. Returning true marks the binding for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OnboardingViewModel) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OnboardingViewModel ViewModel, int fieldId) {
        // Only BR._all, a change reported for the whole object, sets 0x1. A single-property
        // notification returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // An ObservableBoolean reports a set() as BR._all, so a change of the flag lands here and
        // sets 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingViewModel viewModel = this.viewModel;
        FirstClickListener viewModelCategoryClickTargetsListener = null;
        SecondClickListener viewModelFavoriteClickTargetsListener = null;
        ClickEventSubject<View> viewModelCategoryClickTargets = null;
        ClickEventSubject<View> viewModelFavoriteClickTargets = null;
        androidx.databinding.ObservableBoolean viewModelLinkedProviderFlag = null;
        boolean viewModelLinkedProviderFlagGet = false;
        boolean notViewModelLinkedProviderFlagGet = false;

        // With any bit set, the flag is read again. The click subjects are read only for 0x1 or
        // 0x4, since a flag change alone (0x2) cannot alter them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel::getCategoryClickTargets
                    viewModelCategoryClickTargets = viewModel.getCategoryClickTargets();
                    // read viewModel::getFavoriteClickTargets
                    viewModelFavoriteClickTargets = viewModel.getFavoriteClickTargets();
                }
                // With no subject, the listener stays null, and the button below gets a null click
                // listener.
                if (viewModelCategoryClickTargets != null) {
                    if (firstClickListener == null) {
                        firstClickListener = new FirstClickListener();
                    }
                    viewModelCategoryClickTargetsListener = firstClickListener.setSubject(viewModelCategoryClickTargets);
                }
                if (viewModelFavoriteClickTargets != null) {
                    if (secondClickListener == null) {
                        secondClickListener = new SecondClickListener();
                    }
                    viewModelFavoriteClickTargetsListener = secondClickListener.setSubject(viewModelFavoriteClickTargets);
                }
            }
            if (viewModel != null) {
                // read viewModel::getLinkedProviderFlag
                viewModelLinkedProviderFlag = viewModel.getLinkedProviderFlag();
            }
            // Registered on every pass, so if the view model returns a different flag object,
            // observation moves to it; null stops observing slot 1.
            updateRegistration(1, viewModelLinkedProviderFlag);


            // read viewModel.getLinkedProviderFlag().get()
            viewModelLinkedProviderFlagGet = viewModelLinkedProviderFlag != null ? viewModelLinkedProviderFlag.get() : false;
            // read !viewModel.getLinkedProviderFlag().get()
            notViewModelLinkedProviderFlagGet = !viewModelLinkedProviderFlagGet;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the inverse of the flag: with the flag true, false is passed. With no view
            // model or no flag, the value defaults to false, so true is passed.
            ViewBindingAdapterKt.setVisible(this.headerLayout, notViewModelLinkedProviderFlagGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both listeners are set together for 0x1 or 0x4. A null listener clears whatever
            // click handler the button had.
            this.primaryButton.setOnClickListener(viewModelFavoriteClickTargetsListener);
            this.secondaryButton.setOnClickListener(viewModelCategoryClickTargetsListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, meaning the first pass after construction or any pass
            // after invalidateAll, and not on view model or flag changes.
            AccessibilityAnnouncer.announce(this.bodyView, true, 0);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * onClick reads this subject without a null check. It holds a value whenever the listener
         * is attached, because executeBindings attaches it only after setSubject received a
         * non-null subject.
         */
        private ClickEventSubject<View> subject;
        public FirstClickListener setSubject(ClickEventSubject<View> value) {
            this.subject = value;
            // Returning null for a null subject lets executeBindings pass the result straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view as the next event of the subject.
            this.subject.onNext(arg0);
        }
    }
    /**
     * Works the same way as FirstClickListener, but carries the favorite click targets and is
     * attached to primaryButton.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private ClickEventSubject<View> subject;
        public SecondClickListener setSubject(ClickEventSubject<View> value) {
            this.subject = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.subject.onNext(arg0);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
