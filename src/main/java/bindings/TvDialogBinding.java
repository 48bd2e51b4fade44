/*
 * Fills the dialog layout from a DialogModel. The constructor maps five views: the root, the
 * confirm and cancel buttons by id, and the title and message by binding tag. It then queues a
 * first pass. setDialogData, or setVariable with id 65, stores the model, marks it dirty and
 * requests a rebind. Each executeBindings pass clears the flags, then sets all four texts and both
 * click listeners from the current model in one go.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import com.cylara.logic.model.DialogModel;

/**
 * Implementation for the fragment_dialog_nbc_tv layout. Its buttons are found by id, the title and message by
 * their binding tags; the dialog data (variable 65, as NBCDialogTv sets it) rebinds the texts at each change (a null
 * text hides its view) and the buttons' clicks, which call the dialog's callback.
 */
public class TvDialogBinding extends FragmentDialogNbcTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.dialog_confirm_button, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.dialog_cancel_button, 2);
    }

    public TvDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TvDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.titleView = (TextView) bindings[3];
        this.messageView = (TextView) bindings[4];
        // The tags only served to locate these two views, so they are cleared once the views are
        // mapped.
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a bit of its own, but executeBindings does not tell the bits apart: any nonzero
            // value leads to a full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setDialogData((DialogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogData(@Nullable DialogModel dialogData) {
        this.mDialogData = dialogData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read. A setDialogData that arrives during the
            // pass therefore sets its bit again and requests another pass.
            dirtyFlags = 0;
        }
        final DialogModel data = mDialogData;
        bindText(titleView, data != null ? data.getTitle() : null);
        bindText(messageView, data != null ? data.getMessage() : null);
        bindText((TextView) dialogConfirmButton, data != null ? data.getConfirmButtonText() : null);
        bindText((TextView) dialogCancelButton, data != null ? data.getCancelButtonText() : null);
        // A null model or null callback removes both listeners. Otherwise each lambda holds the
        // callback read in this pass, so a new callback takes effect only after the next pass.
        final DialogModel.DialogCallback callback = data != null ? data.getCallback() : null;
        dialogConfirmButton.setOnClickListener(callback == null ? null : v -> callback.nbcDialogConfirmCallback());
        dialogCancelButton.setOnClickListener(callback == null ? null : v -> callback.nbcDialogCancelCallback());
    }

    private static void bindText(TextView view, @Nullable String text) {
        view.setText(text);
        // Example: a model with the title "Sign out?" and a null message shows the title and hides
        // the message with GONE; an empty string stays VISIBLE.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView messageView;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
