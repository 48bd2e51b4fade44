/*
 * Binds a DialogModel to a two-button dialog. setDialog registers the model for change
 * notifications, and each observed field change sets its own bit, so executeBindings re-reads only
 * the affected texts, visibility flags and gradient colors. Each button is visible only when its
 * text is non-null, and the layout's background gets the model's two gradient colors. Button
 * clicks reach onItemClick through ItemClickListener ids 1 and 2, which call the model's confirm
 * or cancel callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.DialogModel;

public class NbcDialogBinding extends ChoiceButtonsBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    @NonNull
    private final ConstraintLayout dialogLayout;

    @Nullable
    private final View.OnClickListener confirmListener;
    @Nullable
    private final View.OnClickListener cancelListener;
    /**
     * Bits are 1 for the whole model, 2 and 4 for field ids 113 and 114, 8 for field 331, 16 for
     * field 209, 32 for field 56, 64 for field 33 and 128 for a full rebind.
     */
    private long mDirtyFlags;

    public NbcDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private NbcDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (AppCompatButton) objects[4], (AppCompatButton) objects[3], (TextView) objects[2], (TextView) objects[1]);
        this.mDirtyFlags = -1L;

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.dialogLayout = (ConstraintLayout) objects[0];
        this.dialogLayout.setTag(null);


        this.setRootTag(root);
        // Ids 1 and 2 come back as the position in onItemClick and select the confirm or the
        // cancel callback.
        this.confirmListener = new ItemClickListener(this, 1);
        this.cancelListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so on its own it rewrites the
            // listeners, texts, visibility and gradient.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean onChangeDialog(DialogModel dialog, int fieldId) {
        // Field id 0 means the whole model changed and sets bit 1, which every mask in
        // executeBindings also includes; an unknown field id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 331) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeDialog((DialogModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 65 is accepted; every other id returns false.
        if (65 == variableId) {
            this.setDialog((DialogModel) value);
            return true;
        } else {
            return false;
        }
    }

    public void setDialog(@Nullable DialogModel dialog) {
        // Slot 0 is the single observed field declared to super; registering again moves listening
        // from any previous model to this one, or stops it when the model is null.
        this.updateRegistration(0, dialog);
        this.option = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String cancelButtonText = null;
        String confirmButtonText = null;
        String message = null;
        String title = null;
        boolean cancelButtonVisible = false;
        boolean okButtonVisible = false;
        boolean messageVisible = false;
        int gradientStart = 0;
        int gradientEnd = 0;
        DialogModel dialog = this.option;

        // Mask 255 covers every bit, and each inner mask pairs one field bit with 1 and 128. For
        // example, a change to field 56 gives flags 32, and only 32 & 161 is non-zero, so only the
        // confirm text and its visibility are re-read.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 137L) != 0L && dialog != null) {
                title = dialog.getTitle();
            }

            if ((dirtyFlags & 145L) != 0L) {
                // The message also decides visibility: null hides the view it is bound to, while
                // any string, even an empty one, keeps that view visible.
                message = dialog != null ? dialog.getMessage() : null;
                messageVisible = (message != null);
            }

            // With a null model both gradient colors stay 0 and are still passed to the adapter.
            if ((dirtyFlags & 135L) != 0L && dialog != null) {
                gradientStart = dialog.getGradientStart();
            }

            if ((dirtyFlags & 135L) != 0L && dialog != null) {
                gradientEnd = dialog.getGradientEnd();
            }

            if ((dirtyFlags & 161L) != 0L) {
                confirmButtonText = dialog != null ? dialog.getConfirmButtonText() : null;
                okButtonVisible = (confirmButtonText != null);
            }

            if ((dirtyFlags & 193L) != 0L) {
                cancelButtonText = dialog != null ? dialog.getCancelButtonText() : null;
                cancelButtonVisible = (cancelButtonText != null);
            }
        }

        if ((dirtyFlags & 128L) != 0L) {
            // primaryButton sends id 2 (cancel) and secondaryButton sends id 1 (confirm).
            this.primaryButton.setOnClickListener(this.cancelListener);
            this.secondaryButton.setOnClickListener(this.confirmListener);
        }

        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, cancelButtonText);
            ViewBindingAdapterKt.setVisible(this.primaryButton, cancelButtonVisible);
        }

        if ((dirtyFlags & 161L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, confirmButtonText);
            ViewBindingAdapterKt.setVisible(this.secondaryButton, okButtonVisible);
        }

        if ((dirtyFlags & 145L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, message);
            ViewBindingAdapterKt.setVisible(this.titleView, messageVisible);
        }

        if ((dirtyFlags & 137L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, title);
        }

        if ((dirtyFlags & 135L) != 0L) {
            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.dialogLayout, gradientStart, gradientEnd);
        }

    }

    @Override
    public final void onItemClick(int position, View v) {
        // With a null model, or a model without a callback, a click does nothing.
        switch (position) {
            case 1: {
                DialogModel dialogModel = this.option;
                if (dialogModel != null) {
                    DialogModel.DialogCallback callback = dialogModel.getCallback();
                    if (callback != null) {
                        callback.nbcDialogConfirmCallback();
                    }
                }
                break;
            }
            case 2: {
                DialogModel dialogModel = this.option;
                if (dialogModel != null) {
                    DialogModel.DialogCallback callback = dialogModel.getCallback();
                    if (callback != null) {
                        callback.nbcDialogCancelCallback();
                    }
                }
            }
        }

    }
}
