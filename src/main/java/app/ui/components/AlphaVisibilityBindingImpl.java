/*
 * Binds a boolean and a float onto a three-view layout: the root's visibility follows the flag,
 * and the float is split between two child views as complementary weights. Each setter stores its
 * value, marks a bit in a shared dirty mask under the instance lock and requests a rebind.
 * executeBindings later takes and clears that mask and updates only the views whose bits were set.
 */
package app.ui.components;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.resources4.Codes;

public class AlphaVisibilityBindingImpl extends AlphaVisibilityBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View dimView;
    @NonNull
    private final View scrimView;
    /**
     * Dirty mask: bit 1 is visible, bit 2 is alpha, and bit 4 is a full rebind. It starts with
     * every bit set, and the constructor's invalidateAll replaces that with 4.
     */
    private long dirtyFlags = -1;

    public AlphaVisibilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private AlphaVisibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings holds the three views found by mapBindings in layout order: the root, then its
        // two children; each tag is cleared once its view is captured.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.dimView = (View)bindings[1];
        this.dimView.setTag(null);
        this.scrimView = (View)bindings[2];
        this.scrimView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(Codes.VISIBLE);
        super.requestRebind();
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(Codes.ALPHA);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock is one atomic swap. A setter that runs meanwhile
            // sets its bit after the clear, so its change is picked up by a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean visible = this.visible;
        float alpha = this.alpha;
        // Bit 4 is in both masks, so a full rebind refreshes both parts; for example, flags 4
        // gives visibleDirty 4 and alphaDirty 4.
        long visibleDirty = 5L & dirtyFlags;
        long alphaDirty = 6L & dirtyFlags;
        String alphaText = null;
        float scrimAlpha = 0.0F;
        if (alphaDirty != 0L) {
            alphaText = String.valueOf(alpha);
            // The two weights always sum to 1: alpha 0.25 gives the text "0.25" and a scrim weight
            // of 0.75.
            scrimAlpha = 1.0F - alpha;
        }

        if (alphaDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(alphaText);
            }

            ViewBindingAdapters.bindProgressWeight(this.dimView, alpha);
            ViewBindingAdapters.bindProgressWeight(this.scrimView, scrimAlpha);
        }

        if (visibleDirty != 0L) {
            ViewBindingAdapters.bindVisibility(this.rootLayout, visible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Codes.VISIBLE == variableId) {
            // The value must be a non-null Boolean to unbox. Any id other than the two handled
            // here returns false and changes nothing.
            this.setVisible((Boolean)variable);
        } else {
            if (Codes.ALPHA != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setAlpha((Float)variable);
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
