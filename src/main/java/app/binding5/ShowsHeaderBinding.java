/*
 * Binds a header row: a title into a label, a nullable bold flag into the label's colour and
 * typeface plus an animated underline on the divider, and a focusable flag onto the root layout.
 * Each setter stores its value, ORs its bit into mDirtyFlags under the object lock, notifies its
 * property id and requests a rebind. executeBindings later takes and clears the flags in one
 * locked step and touches only the views whose bits were set. The event handler is stored but
 * causes no rebind.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import events.EventHandler;
import app.resources3.BR;
import app.resources3.ColorIds;
import com.cylara.commonui.components.ui.allshows.binding.ShowsBinding;

public class ShowsHeaderBinding extends ShowsHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ShowsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the label and 2 the
        // divider, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ShowsHeaderBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.view.View) bindings[2]
        );
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x10, so the first executeBindings runs every
        // block, since each mask checked there (0x11, 0x18, 0x12) contains 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxBold = false;
        java.lang.String title = mTitle;
        java.lang.String boldLabelBoldNormal = null;
        int labelColorWhite50LabelColorWhi = 0;
        boolean focusable = mFocusable;
        java.lang.Boolean bold = mBold;

        // Example: setBold(true) sets 0x8, so this block runs with true, giving "bold", the white
        // colour and an animated underline; setBold(null) or false unboxes to false, giving
        // "normal" and white50.
        if ((dirtyFlags & 0x18L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(bold)
            androidxDatabindingViewDataBindingSafeUnboxBold = androidx.databinding.ViewDataBinding.safeUnbox(bold);
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxBold) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read androidxDatabindingViewDataBindingSafeUnboxBold ? "bold" : "normal"
            boldLabelBoldNormal = androidxDatabindingViewDataBindingSafeUnboxBold ? "bold" : "normal";
            // read androidx.databinding.ViewDataBinding.getColorFromResource(label, androidxDatabindingViewDataBindingSafeUnboxBold ? (ColorIds.white) : (ColorIds.white50))
            labelColorWhite50LabelColorWhi = androidx.databinding.ViewDataBinding.getColorFromResource(label, androidxDatabindingViewDataBindingSafeUnboxBold ? ColorIds.white : ColorIds.white50);
        }
        // Runs after setTitle (0x1) or a full invalidation (0x10); a null title is handed to the
        // adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.label.setTextColor(labelColorWhite50LabelColorWhi);
            app.bindingadapters.BindingAdapters.setTypefaceStyle(this.label, boldLabelBoldNormal);
            ShowsBinding.bindAnimateUnderline(this.divider, androidxDatabindingViewDataBindingSafeUnboxBold);
        }
        // Both focus modes come from the one flag, so they always match after a bind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootLayout.setFocusable(focusable);
            this.rootLayout.setFocusableInTouchMode(focusable);
        }
    }

    /**
     * Stores the handler only, with no dirty bit or rebind, since executeBindings does not read
     * it.
     */
    public void setEventHandler(@Nullable EventHandler<String> eventHandler) {
        this.mEventHandler = eventHandler;
    }

    public void setFocusable(boolean focusable) {
        this.mFocusable = focusable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.focusable);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The title is published under BR.item, and setVariable routes BR.item here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setBold(@Nullable Boolean bold) {
        this.mBold = bold;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bold);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the local field count passed to
        // super is zero.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setTitle((String) variable);
        } else if (BR.focusable == variableId) {
            // The value is unboxed into setFocusable's boolean, so this id needs a non-null
            // Boolean.
            setFocusable((Boolean) variable);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((EventHandler) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            if (BR.bold != variableId) {
                return false;
            }
            setBold((Boolean) variable);
        }
        return true;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: title
        0x2L: focusable
        0x8L: bold
        0x10L: all bindings
        0x20L - 0x100L: branches of bold
    */
}
