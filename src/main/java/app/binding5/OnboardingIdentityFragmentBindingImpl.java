/*
 * Binds an onboarding view model to a screen with sign-up, sign-in-with-email and maybe-later
 * buttons. The content area shows only while the model's signed-in flag is false. The model and
 * its ObservableBoolean flag are observed in two local field slots, each with its own dirty bit,
 * and a third bit marks full invalidation. executeBindings takes and clears the bits and re-reads
 * the flag when any of the three is set. On full invalidation alone it also attaches the click
 * callbacks and triggers an accessibility announcement on the title text. Clicks return through
 * handleClick, which maps each callback id to one model method.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import accessibility.AccessibilityAnnouncer;
import app.clicks.ClickListener;
import app.resources3.BR;
import resources.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public class OnboardingIdentityFragmentBindingImpl extends BaseOnboardingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views without expressions, mapped to slots 5 through 13; slots 0 to 4 are the root, the
     * title text and the three buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Callback ids: 1 is the sign-up button, 2 the sign-in-with-email button and 3 the maybe-later
     * button; handleClick switches on these ids.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(ResourceIds.text_button_container, 5);
        sViewsWithIds.put(ResourceIds.feature_container, 6);
        sViewsWithIds.put(ResourceIds.credits_text, 7);
        sViewsWithIds.put(ResourceIds.credits_image, 8);
        sViewsWithIds.put(ResourceIds.continue_watching_text, 9);
        sViewsWithIds.put(ResourceIds.continue_watching_image, 10);
        sViewsWithIds.put(ResourceIds.favorite_text, 11);
        sViewsWithIds.put(ResourceIds.favorite_image, 12);
        sViewsWithIds.put(ResourceIds.button_container, 13);
    }

    // one bit per pending change; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingIdentityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching indices 0 to 13 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OnboardingIdentityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the signed-in flag and 1 for the view model.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[13]
                , (ImageView) bindings[10]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[12]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.maybeLaterButton.setTag(null);
        this.signInWithEmailButton.setTag(null);
        this.signUpButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Called last, after the listeners exist, because the pass it queues attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidation bit; bits 0x1 and 0x2 belong to the flag and the
            // model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // Observing the model in slot 1 routes its change notifications to onModelChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onModelChanged((OnboardingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean EnabledChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification marks the model dirty; value changes of the flag itself
     * arrive through slot 0.
     */
    private boolean onModelChanged(OnboardingViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        OnboardingViewModel viewModel = mViewModel;
        boolean notSignedIn;

        // Mask 0x7 covers all three bits, so the flag is re-read on any change, and re-registering
        // slot 0 moves observation to the flag object just read.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean enabled;
            if (viewModel != null) {
                // read viewModel.signedInFlag
                enabled = viewModel.getSignedInFlag();
            } else {
                enabled = null;
            }
            updateRegistration(0, enabled);
            // read !viewModel.signedInFlag.get()
            notSignedIn = !(enabled != null ? enabled.get() : false);
        } else {
            notSignedIn = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapterKt.setVisible(this.contentLayout, notSignedIn);
        }
        // Runs only on full invalidation, so the announcement is not repeated each time the flag
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.maybeLaterButton.setOnClickListener(mCallback3);
            this.signInWithEmailButton.setOnClickListener(mCallback2);
            this.signUpButton.setOnClickListener(mCallback1);
            AccessibilityAnnouncer.announce(this.textView, Boolean.TRUE, 0);
        }
    }

    /**
     * Each case reads mViewModel at click time and does nothing if no model is set.
     */
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        //noinspection PointlessBooleanExpression
        switch (callbackArg_0) {
            case 1: {
                // viewModel
                OnboardingViewModel viewModel = mViewModel;
                // viewModel != null
                //noinspection PointlessBooleanExpression,UnnecessaryLocalVariable
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClick();
                }
                break;
            }
            case 2: {
                // viewModel
                OnboardingViewModel viewModel = mViewModel;
                // viewModel != null
                //noinspection PointlessBooleanExpression,UnnecessaryLocalVariable
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignInWithEmailClick();
                }
                break;
            }
            case 3: {
                // viewModel
                OnboardingViewModel viewModel = mViewModel;
                // viewModel != null
                //noinspection PointlessBooleanExpression,UnnecessaryLocalVariable
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMaybeLaterClick();
                }
                break;
            }
        }
    }
}
