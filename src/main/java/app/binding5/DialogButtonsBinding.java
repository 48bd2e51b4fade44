/*
 * Binds a two-button dialog row to a SignInActions presenter: the left button calls its sign-in
 * handler and the right button its sign-up handler. setPresenter stores the presenter, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes a snapshot of the dirty bits and
 * attaches or clears the two click listeners. The two nested listener classes are cached per
 * binding and pointed at the current presenter on each pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import res.ResourceIds;
import app.cta.SignInActions;

public class DialogButtonsBinding extends LinearOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The title text view has no binding expression, so it is found by id and put in slot 3 of
        // the array that mapBindings returns; slots 0 to 2 hold the root and the two buttons.
        viewIdMap.put(ResourceIds.text_view_title, 3);
    }
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidation; the all-ones start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout buttonContainer;
    @NonNull
    private final AppCompatButton leftButton;
    @NonNull
    private final AppCompatButton rightButton;
    /**
     * Listener instances are created the first time executeBindings needs them and are reused on
     * later passes.
     */
    private SecondaryClickListener secondaryClickHandler;
    private PrimaryClickListener primaryClickHandler;

    public DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 view slots, located through the layout's binding tags and
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange returning false for
        // every input; only the title view is handed to the superclass.
        super(bindingComponent, root, 0
                , null
                , (TextView) bindings[3]
                , null
            );
        this.buttonContainer = (LinearLayout) bindings[0];
        // Clears the tag each view carried for binding lookup, now that the view is held in a
        // field.
        this.buttonContainer.setTag(null);
        this.leftButton = (AppCompatButton) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (AppCompatButton) bindings[2];
        this.rightButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the buttons get listeners once
        // a presenter is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setPresenter call during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInActions signInPresenter = viewModel;
        SecondaryClickListener signInPresenterOnSignUpClickedAndroidViewView = null;
        PrimaryClickListener viewModelOnSignInClicked = null;

        // A new presenter (0x1) or a full invalidation (0x2) rebuilds both listeners; with a null
        // presenter both stay null, so the setOnClickListener calls below clear the buttons'
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (signInPresenter != null) {
                    // read viewModel::onSignUpClicked
                    signInPresenterOnSignUpClickedAndroidViewView = (((secondaryClickHandler == null) ? (secondaryClickHandler = new SecondaryClickListener()) : secondaryClickHandler)).setValue(signInPresenter);
                }

                if (signInPresenter != null) {
                    // read viewModel::onSignInClicked
                    viewModelOnSignInClicked = (((primaryClickHandler == null) ? (primaryClickHandler = new PrimaryClickListener()) : primaryClickHandler)).setValue(signInPresenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(viewModelOnSignInClicked);
            this.rightButton.setOnClickListener(signInPresenterOnSignUpClickedAndroidViewView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped, but 0x2 lies inside the 0x3
            // mask that executeBindings tests and causes the same work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(@Nullable SignInActions Presenter) {
        // Stores into the viewModel field inherited from the superclass; nothing is registered for
        // observation because this binding watches no fields.
        this.viewModel = Presenter;
        synchronized (this) {
            // OR keeps bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter variable is accepted; any other id returns false so the caller can
        // tell it was not handled.
        if (BR.presenter == variableId) {
            setPresenter((SignInActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class PrimaryClickListener implements View.OnClickListener {
        private SignInActions value;

        public PrimaryClickListener setValue(SignInActions value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings pass the result straight to
            // setOnClickListener and clear the listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSignInClicked(arg0);
        }
    }
    public static class SecondaryClickListener implements View.OnClickListener {
        private SignInActions value;

        public SecondaryClickListener setValue(SignInActions value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSignUpClicked(arg0);
        }
    }
}
