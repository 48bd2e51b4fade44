/*
 * Binds an AlertDialogFragment.Input to the dialog's title, message and two buttons. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the four strings, and sets each view's text and
 * visibility. Bits 0x1 and 0x2 mean "data changed" and "rebind all"; higher bits only mark which
 * null or empty branch each string took during one pass.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.lib.android.ui.dialog.AlertDialogFragment;

import resourceids.RequestCodes;

public class DialogBindingImpl extends DialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, which the private constructor reads as 0 root, 1 message,
        // 2 title, 3 negative button and 4 positive button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views get their state even before setData is called;
        // with data null, every view is hidden.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable AlertDialogFragment.Input data) {
        this.data = data;
        // OR-ing 0x1 keeps any pending 0x2 from invalidateAll.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // RequestCodes.REQUEST_CODE is used as this variable's binding id, the same id that
        // setVariable checks.
        notifyPropertyChanged(RequestCodes.REQUEST_CODE);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already triggers every view update, so other
                // pending bits would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count passed to super.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only that id is accepted; any other id returns false and leaves data unchanged. A
            // non-null value of the wrong type throws ClassCastException.
            if (RequestCodes.REQUEST_CODE == variableId) {
                setData((AlertDialogFragment.Input) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset atomically, so a setData arriving during this pass sets fresh
        // bits and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessage = null;
        java.lang.String dataTitle = null;
        java.lang.String dataTextNegative = null;
        java.lang.String dataTextPositive = null;
        boolean dataMessageNotNull = false;
        boolean dataTitleNotNull = false;
        boolean dataTextNegativeNotNull = false;
        boolean dataTextPositiveNotNull = false;
        boolean dataMessageNotEmpty = false;
        boolean dataTitleNotEmpty = false;
        boolean dataTextNegativeNotEmpty = false;
        boolean dataTextPositiveNotEmpty = false;
        int dataMessageVisibility = 0;
        int dataTitleVisibility = 0;
        int dataTextNegativeVisibility = 0;
        int dataTextPositiveVisibility = 0;

        AlertDialogFragment.Input data = this.data;
        // Data changes and full invalidation go through the same path; with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Input leaves all four strings null, which hides every view.
            if (data != null) {
                dataMessage = data.getMessage();
                dataTitle = data.getTitle();
                dataTextNegative = data.getTextNegative();
                dataTextPositive = data.getTextPositive();
            }
            dataTitleNotNull = (dataTitle) != null;
            dataMessageNotNull = (dataMessage) != null;
            dataTextNegativeNotNull = (dataTextNegative) != null;
            dataTextPositiveNotNull = (dataTextPositive) != null;
            // Each null check sets one bit of a pair: 0x200/0x100 for the title, 0x80/0x40 for the
            // message, 0x20/0x10 for the negative button and 0x8000/0x4000 for the positive
            // button.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTitleNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMessageNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTextNegativeNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTextPositiveNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // isEmpty is only called on a string whose non-null bit was set.
        if ((dirtyFlags & 0x200L) != 0) {
            dataTitleNotEmpty = !(dataTitle != null ? dataTitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            dataMessageNotEmpty = !(dataMessage != null ? dataMessage.isEmpty() : false);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            dataTextPositiveNotEmpty = !(dataTextPositive != null ? dataTextPositive.isEmpty() : false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            dataTextNegativeNotEmpty = !(dataTextNegative != null ? dataTextNegative.isEmpty() : false);
        }
        // Forces the flags to false for null strings, so a view is shown only when its string is
        // non-null and non-empty.
        if((dirtyFlags & 0x3L) != 0) {
            // a view is shown only when its text is non-null and non-empty
            if (!dataTextNegativeNotNull) {
                dataTextNegativeNotEmpty = false;
            }
            if (!dataMessageNotNull) {
                dataMessageNotEmpty = false;
            }
            if (!dataTitleNotNull) {
                dataTitleNotEmpty = false;
            }
            if (!dataTextPositiveNotNull) {
                dataTextPositiveNotEmpty = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataTextNegativeNotEmpty ? 0x20000L : 0x10000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataMessageNotEmpty ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataTitleNotEmpty ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataTextPositiveNotEmpty ? 0x8L : 0x4L;
            }
            // Example: title "Hi", message "", negative null and positive "OK" show the title and
            // positive button and hide the other two with GONE.
            dataTextNegativeVisibility = dataTextNegativeNotEmpty ? View.VISIBLE : View.GONE;
            dataMessageVisibility = dataMessageNotEmpty ? View.VISIBLE : View.GONE;
            dataTitleVisibility = dataTitleNotEmpty ? View.VISIBLE : View.GONE;
            dataTextPositiveVisibility = dataTextPositiveNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are written even to views that are hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
            this.titleView.setVisibility(dataTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dataTextPositive);
            this.positiveButton.setVisibility(dataTextPositiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dataTextNegative);
            this.negativeButton.setVisibility(dataTextNegativeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, dataMessage);
            this.messageView.setVisibility(dataMessageVisibility);
        }
    }
    /**
     * Initialized to all ones after the super constructor returns; invalidateAll in the
     * constructor then sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
