/*
 * Binds a label string and two Boolean flags onto one AppCompatTextView inside a ConstraintLayout
 * root. Setters store values in inherited fields, set a dirty bit and request a rebind.
 * executeBindings then sets the text when the label changed or a full rebind is pending, and when
 * either flag changed or a full rebind is pending it applies a "bold" or "normal" typeface style
 * and a focus color from both flags. Nothing is observed, so values change only through the
 * setters or setVariable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import events.EventHandler;
import app.dralerel.MenuBindingAdapters;
import app.bindingadapters.BindingAdapters;

/**
 * Data binding implementation of {@link TextBinding}.
 */
public class StyledTextBinding extends TextBinding {

    /**
     * Neither included layouts nor id-only views exist, so mapBindings fills two slots: the root
     * at 0 and the text view at 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 label, 0x2 bold flag, 0x8 italic flag, 0x10 full rebind; -1 lasts only until the
     * constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StyledTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
            sViewsWithIds));
    }

    private StyledTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange can return false for every
        // call.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView)bindings[1]
        );

        this.textView.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x10 belongs to both masks tested in executeBindings, so it forces both the text and
            // the style to be applied.
            mDirtyFlags = 0x10L;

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
        // Dispatches on the fixed variable ids 178, 103, 92 and 267; any other id returns false.
        boolean success = true;
        if (
            178 == variableId) {
            setLabelText((java.lang.String)variable);

        } else if (
            103 == variableId) {
            setBoldFlag((java.lang.Boolean)variable);

        } else if (
            92 == variableId) {
            setTextProvider((EventHandler<java.lang.String>)variable);

        } else if (
            267 == variableId) {
            setItalicFlag((java.lang.Boolean)variable);

        } else {

            success = false;

        }
        return success;

    }

    public void setLabelText(@Nullable java.lang.String LabelText) {

        this.text = LabelText;

        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(178);

        super.requestRebind();

    }

    /**
     * Sets the bold flag and requests a rebind.
     * @param BoldFlag the flag to bind.
     */
    public void setBoldFlag(@Nullable java.lang.Boolean BoldFlag) {

        // Stored in the inherited visibleFlag field, which executeBindings reads as the bold flag.
        this.visibleFlag = BoldFlag;

        synchronized (this) {
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(103);

        super.requestRebind();

    }

    public void setItalicFlag(@Nullable java.lang.Boolean ItalicFlag) {

        // Stored in the inherited enabledFlag field, which executeBindings reads as the italic
        // flag.
        this.enabledFlag = ItalicFlag;

        synchronized (this) {
            mDirtyFlags |= 0x8L;

        }

        notifyPropertyChanged(267);

        super.requestRebind();

    }

    public void setTextProvider(@Nullable
                                                   EventHandler<java.lang.String> TextProvider) {

        // Only stores the handler: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.liveText = TextProvider;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        boolean boldFlagBool;
        boolean italicFlagBool;
        java.lang.String boldFlagValue;
        java.lang.String labelText = this.text;
        java.lang.Boolean boldFlag = this.visibleFlag;
        java.lang.Boolean italicFlag = this.enabledFlag;

        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag counts as off.
            boldFlagBool = ViewDataBinding.safeUnbox(boldFlag);
            italicFlagBool = ViewDataBinding.safeUnbox(italicFlag);

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (boldFlagBool) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        } else {
            boldFlagBool = false;
            italicFlagBool = false;
        }

        if ((dirtyFlags & 0x1aL) != 0) {

                // either flag makes the text bold
                boolean styled;
                // Example: bold null and italic true unbox to false and true, so styled is true
                // and the style becomes "bold"; with both flags false it becomes "normal".
                if (boldFlagBool) {
                        styled = true;
                }
                else {
                        styled = italicFlagBool;
                }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (styled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

            boldFlagValue = styled ? "bold" : "normal";
        } else {
            boldFlagValue = null;
        }

        // 0x11 means the label changed or a full rebind is pending.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setTypefaceStyle(this.textView, boldFlagValue);
            // The focus color adapter gets the two unboxed flags separately, not the combined
            // style.
            MenuBindingAdapters.bindTextFocusColor(this.textView, boldFlagBool, italicFlagBool);
        }

    }

}
