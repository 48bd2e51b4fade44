/*
 * Binds a SignInActions model to a layout with two buttons, wiring one button's click to
 * onSignInClicked and the other's to onSignUpClicked. Setting the model or invalidating records a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit is set, it points both buttons at reusable listener objects bound to the
 * current model. Three more views are found by id and handed to the superclass. Nothing inside the
 * model is observed, so only a new model or a full invalidation changes the buttons.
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

import app.cta.SignInActions;
import app.resources3.BR;
import resources.ResourceIds;

public class ActionButtonsBinding extends LinearOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 3, 4 and 5 of the array that
     * mapBindings fills; slots 0 to 2 hold the root and the two buttons cast in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.text_view_title, 3);
        sViewsWithIds.put(ResourceIds.top_layout, 4);
        sViewsWithIds.put(ResourceIds.info_layout2, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    // listeners
    private FirstButtonListener mViewModelSignInClickedAndroid;
    /**
     * Both listeners are created lazily on the first pass that has a non-null model, then reused,
     * with bind swapping the model they forward to.
     */
    private SecondButtonListener mViewModelSignUpClickedAndroid;
    // one bit per pending change; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are requested, which is why onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the buttons receive their listeners, or null listeners
        // if no model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 0x2 rather than OR-ing it in; executeBindings treats it
            // like a model change because its mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the actions variable id; any other id leaves the binding untouched
        // and returns false.
        if (BR.actions == variableId) {
            setViewModel((SignInActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SignInActions ViewModel) {
        // The field is assigned before the dirty bit is set, so a pass that sees bit 0x1 reads
        // this model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecondButtonListener viewModelSignUpClickedAndroid = null;
        FirstButtonListener viewModelSignInClickedAndroid = null;
        SignInActions viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both locals stay null, so the buttons below get null listeners and
            // their clicks do nothing.
            if (viewModel != null) {
                // the listener objects are reused and bound to the current view model
                if (mViewModelSignUpClickedAndroid == null) {
                    mViewModelSignUpClickedAndroid = new SecondButtonListener();
                }
                viewModelSignUpClickedAndroid = mViewModelSignUpClickedAndroid.bind(viewModel);
                if (mViewModelSignInClickedAndroid == null) {
                    mViewModelSignInClickedAndroid = new FirstButtonListener();
                }
                viewModelSignInClickedAndroid = mViewModelSignInClickedAndroid.bind(viewModel);
            }
        }
        // Example: after setViewModel(m) the flags are 0x1; 0x1 & 0x3 is nonzero, so both buttons
        // are rewired to listeners holding m.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelSignInClickedAndroid);
            this.mboundView2.setOnClickListener(viewModelSignUpClickedAndroid);
        }
    }
    // Listener Stub Implementations

    public static class SecondButtonListener implements android.view.View.OnClickListener {
        private SignInActions value;

        public SecondButtonListener bind(SignInActions value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only attached to a button after bind received a non-null model, and executeBindings
            // never rebinds it with null.
            this.value.onSignUpClicked(arg0);
        }
    }

    public static class FirstButtonListener implements android.view.View.OnClickListener {
        private SignInActions value;

        public FirstButtonListener bind(SignInActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignInClicked(arg0);
        }
    }
}
