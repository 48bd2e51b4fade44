/*
 * Binds the onboarding welcome screen to an OnboardingViewModel. The container shows only while
 * the view model's signed-in flag is false or unavailable, and the get-started button forwards
 * clicks to the view model. The flag and the view model are observed in two slots whose changes
 * set dirty bits. Attaching the click listener and calling AccessibilityAnnouncer on the title
 * happen only on a full refresh.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

import accessibility.AccessibilityAnnouncer;
import app.clicks.ClickListener;

import app.resources3.BR;
import app.resources3.ResourceIds;

public class OnboardingWelcomeFragmentBindingImpl extends OnboardingWelcomeFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single ClickListener with id 1 routes taps back to handleClick.
     */
    @Nullable
    private final View.OnClickListener getStartedClickListener;
    // Bits of the bindings that still have to be refreshed
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.lottie_container, 3);
        sViewsWithIds.put(ResourceIds.app_logo, 4);
        sViewsWithIds.put(ResourceIds.providers_image, 5);
        sViewsWithIds.put(ResourceIds.text_button_container, 6);
        sViewsWithIds.put(ResourceIds.subtitle, 7);
        sViewsWithIds.put(ResourceIds.button_container, 8);
    }

    public OnboardingWelcomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(OnboardingViewModel onboardingViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignedInFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        OnboardingViewModel onboardingViewModel = this.viewModel;
        boolean z = onboardingViewModel != null;
        if (z) {
            onboardingViewModel.onGetStartedClick();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingViewModel onboardingViewModel = this.viewModel;
        // Mask 7 covers all three bits. Example: the flag turns true, so j = 1. The flag is
        // re-read, z becomes false and the container is hidden, while the bit-4 setup is skipped.
        if ((7 & j) != 0) {
            ObservableBoolean mSignedInFlag = onboardingViewModel != null ? onboardingViewModel.getSignedInFlag() : null;
            // Slot 0 follows the current flag; null clears the slot.
            updateRegistration(0, mSignedInFlag);
            boolean z2 = mSignedInFlag != null ? mSignedInFlag.get() : false;
            z = !z2;
        } else {
            z = false;
        }
        // Only invalidateAll sets bit 4, so this setup runs on the first pass and after any later
        // full invalidation, not on each data change.
        if ((j & 4) != 0) {
            this.getStartedButton.setOnClickListener(this.getStartedClickListener);
            AccessibilityAnnouncer.announce(this.titleView, Boolean.TRUE, 0);
        }
        if ((j & 7) != 0) {
            ViewBindingAdapterKt.setVisible(this.container, z);
        }
    }

    public void setViewModel(@Nullable OnboardingViewModel mVm) {
        // Slot 1 follows the new view model, and bit 2 recomputes visibility from its flag.
        updateRegistration(1, mVm);
        this.viewModel = mVm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any partial bits with the full-refresh bit, which mask 7 also
            // covers.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignedInFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((OnboardingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    private OnboardingWelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots. The 9 binding entries are tagged views 0 to 2 plus the
        // id-mapped views 3 to 8 from the static block.
        super(bindingComponent, root, 2, (ImageView) bindings[4],
                (ConstraintLayout) bindings[8], (AppCompatButton) bindings[2],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[5],
                (TextView) bindings[7], (NestedScrollView) bindings[6], (TextView) bindings[1]);
        // -1 keeps every bit set until invalidateAll narrows the mask.
        this.dirtyFlags = -1;
        this.getStartedButton.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so the first pass has one to attach.
        this.getStartedClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
