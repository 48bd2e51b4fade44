/*
 * Binds a dialog layout to a DialogModel: two text views show its title and message, and two
 * buttons take their text from the model and are shown only when that text is non-null. The model
 * is observed as field 0; each of its field events sets its own dirty bit, so executeBindings
 * rereads and rebinds only the affected view. Button clicks go through two ClickListener instances
 * to handleClick, which forwards them to the model's DialogCallback as a cancel or a confirm call.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.DialogModel;

public class NbcDialogBinding extends app.databinding2.ButtonBarBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // dialog_buttons_container has no expression but is still collected into slot 5.
        sViewsWithIds.put(ResourceIds.dialog_buttons_container, 5);
    }

    /**
     * Bits: 1 model replaced or BR.a, 2 BR.q2, 4 BR.k1, 8 BR.s, 0x10 BR.G, 0x20 full refresh. The
     * masks in executeBindings show what each bit drives: 2 the title, 4 the message, 8 the cancel
     * text, 0x10 the confirm text.
     */
    private long mDirtyFlags = -1L;
    /**
     * Id 1, attached to leftButton; it routes to the cancel callback.
     */
    @Nullable
    private final android.view.View.OnClickListener cancelListener;
    /**
     * Id 2, attached to rightButton; it routes to the confirm callback.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public NbcDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Unknown field ids return false, so the change is ignored and nothing is rebound.
     */
    private boolean onChangeDialog(DialogModel dialog, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.q2) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.k1) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.s) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.G) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // The model is read at click time, so the current one is used; a null model or a model
        // with no callback turns either click into a no-op.
        switch (sourceId) {
            case 2: {
                com.cylara.logic.model.DialogModel dialogModel = this.item;
                // dialogModel != null
                boolean dialogModelNotNull = (dialogModel) != (null);
                if (dialogModelNotNull) {
                    com.cylara.logic.model.DialogModel.DialogCallback dialogModelGetCallback = dialogModel.getCallback();
                    if (dialogModelGetCallback != null) {
                        dialogModelGetCallback.nbcDialogConfirmCallback();
                    }
                }
                break;
            }
            case 1: {
                com.cylara.logic.model.DialogModel dialogModel = this.item;
                // dialogModel != null
                boolean dialogModelNotNull = (dialogModel) != (null);
                if (dialogModelNotNull) {
                    com.cylara.logic.model.DialogModel.DialogCallback dialogModelGetCallback = dialogModel.getCallback();
                    if (dialogModelGetCallback != null) {
                        dialogModelGetCallback.nbcDialogCancelCallback();
                    }
                }
                break;
            }
        }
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
        com.cylara.logic.model.DialogModel dialog = this.item;
        java.lang.String dialogCancelButtonText = null;
        java.lang.String dialogConfirmButtonText = null;
        java.lang.String dialogMessage = null;
        boolean dialogGetCancelButtonTextNotNull = false;
        java.lang.String dialogTitle = null;
        boolean dialogGetConfirmButtonTextNotNull = false;

        // 0x3f is any bit; each inner block then checks bit 1, bit 0x20 and its own field bit, for
        // example 0x23 = 1|2|0x20 for the title.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.getTitle();
                    }
            }
            // 0x25 = 1|4|0x20 selects the message.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (dialog != null) {
                        // read dialog.message
                        dialogMessage = dialog.getMessage();
                    }
            }
            // 0x31 = 1|0x10|0x20 selects the confirm text; with a null model the text stays null
            // and the visibility flag false, which hides the right button.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.confirmButtonText
                        dialogConfirmButtonText = dialog.getConfirmButtonText();
                    }
                    // read dialog.confirmButtonText != null
                    dialogGetConfirmButtonTextNotNull = (dialogConfirmButtonText) != (null);
            }
            // 0x29 = 1|8|0x20 selects the cancel text, with the same null rule as the confirm
            // text.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancelButtonText
                        dialogCancelButtonText = dialog.getCancelButtonText();
                    }
                    // read dialog.cancelButtonText != null
                    dialogGetCancelButtonTextNotNull = (dialogCancelButtonText) != (null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full refresh, because both listeners are created once in the
            // constructor.
            this.leftButton.setOnClickListener(cancelListener);
            this.rightButton.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.leftButton, dialogCancelButtonText);
            // The left button is visible exactly when cancelButtonText is non-null.
            ViewBindingAdapterKt.setVisible(this.leftButton, dialogGetCancelButtonTextNotNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.rightButton, dialogConfirmButtonText);
            ViewBindingAdapterKt.setVisible(this.rightButton, dialogGetConfirmButtonTextNotNull);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The message goes into titleView and the title into subtitleView below; bit 4 drives
            // the first and bit 2 the second.
            TextViewBindingAdapter.setText(this.titleView, dialogMessage);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, dialogTitle);
        }
    }

    public void setDialog(@Nullable DialogModel Dialog) {
        // Registers the model as observed field 0 before storing it; bit 1 is in every field mask,
        // so all four texts are reread.
        updateRegistration(0, Dialog);
        this.item = Dialog;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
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
            // 0x20 appears in every mask, so this alone rebinds every view and attaches the
            // listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialog((DialogModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.L is accepted; any other id returns false.
        if (BR.L == variableId) {
            setDialog((DialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private NbcDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; slots 5, 3, 4, 2 and 1 go to the base class, and the
        // root in slot 0 stays here.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new app.clicks.ClickListener(this, 1);
        confirmListener = new app.clicks.ClickListener(this, 2);
        invalidateAll();
    }

}
