/*
 * Binds an error panel, made of a container layout and the inherited action button, to an error
 * object, a count and two flags. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. Changes reported by the observed error object set bits through onFieldChange.
 * executeBindings takes and clears the bits under the lock, then updates only the parts whose mask
 * matches: the background color, visibility with focus, and the click listener. A click on the
 * action button reaches onItemClick, which asks the current error to retry.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding4.ViewBindings;
import app.listeners2.ItemClickListener;

import com.cylara.logic.model.DataError;
import com.nbcu.tve.bravotv.androidtv.R;

public class ErrorBinding extends ActionButtonBinding implements ItemClickListener.OnItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public ErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two view slots from the inflated root: slot 0 is the container and slot 1 is the
        // action button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings
                // (0x3b, 0x24 and 0x20), so one pass rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id routes to its setter, and an unknown id returns false so the caller knows
        // it was not handled. The primitive casts unbox, so null for count, visible or showRetry
        // throws NullPointerException.
        boolean variableSet = true;
            if (102 == variableId) {
                setCount((int) variable);
            }
            else if (151 == variableId) {
                setVisible((boolean) variable);
            }
            else if (77 == variableId) {
                setShowRetry((boolean) variable);
            }
            else if (65 == variableId) {
                setError((DataError) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setError(@Nullable DataError error) {
        // Registers the error in observer slot 0 so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, error);
        this.error = error;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeError((DataError) object, fieldId);
    }

    /**
     * Property id 0 marks the whole object as changed (bit 0x1), and id 364 sets 0x10. Both bits
     * fall inside mask 0x3b, so either makes the next pass recompute visibility; returning true
     * reports that a rebind is needed.
     */
    private boolean onChangeError(DataError error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 364) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    private final View.OnClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        int count = this.count;
        boolean visible = this.visible;
        boolean showRetry = this.showRetry;
        DataError error = this.error;
        int containerColor = 0;
        // Mask 0x3b is 0x1|0x2|0x8|0x10|0x20, so it covers error, count, showRetry, the error's
        // own change and a full rebind, but not visible. With no error, the panel is treated as
        // not visible.
        boolean errorIsVisible = (dirtyFlags & 0x3bL) != 0L && error != null ? error.isVisible() : false;
        // Bits 0x4 (visible) and 0x20 (full rebind) drive the background: for example, visible
        // true gives colorPrimaryDark and false gives transparent.
        long colorFlags = dirtyFlags & 0x24L;
        if (colorFlags != 0L) {
            if (colorFlags != 0L) {
                dirtyFlags |= visible ? 128L : 64L;
            }
            LinearLayout colorView;
            int colorRes;
            if (visible) {
                colorView = this.container;
                colorRes = R.color.colorPrimaryDark;
            } else {
                colorView = this.container;
                colorRes = android.R.color.transparent;
            }
            containerColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
        }
        if ((0x3bL & dirtyFlags) != 0L) {
            ViewBindings.bindVisibilityWithFocus(this.container, errorIsVisible, R.id.retry_button, count, showRetry);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Attached only on a full rebind, since the callback reads the error at click time and
            // later setError calls need no new listener.
            this.actionButton.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        DataError error = this.error;


        // A click with no error set does nothing.
        boolean errorJavaLangObjectNull = (error != null);
        if (errorJavaLangObjectNull) {


            error.retryTapped();
        }
    }
}
