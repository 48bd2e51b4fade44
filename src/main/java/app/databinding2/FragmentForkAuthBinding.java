/*
 * Binds a two-button prompt to an AuthFlowViewModel passed to setButtonState, and watches that
 * model's shouldShowPrompt observable as local field 0. Setters and change callbacks only set
 * dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, then shows or hides the root and wires both buttons.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.video.auth.AuthFlowViewModel;

/**
 * Implementation for the fragment_fork_auth layout. Its views are found by id; the prompt shows while the view
 * model's shouldShowPrompt is set, the primary button takes the TV provider first (proceedMvpdFirst), the
 * secondary one the NBC profile first (proceedNbcFirst).
 */
public class FragmentForkAuthBinding extends ButtonPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot that mapBindings fills for that id, and the private constructor
        // casts slots 1 to 4 by these positions, so the map and the casts must change together.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.title_text, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.primaryButton, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.iconImage, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.secondaryButton, 4);
    }

    public FragmentForkAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentForkAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatButton) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 on its own marks a full rebind; executeBindings tests the mask 0x3, so a
            // full rebind redoes the same work as a model change.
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
        // Returns false for every id, so the view model reaches this binding only through
        // setButtonState.
        return false;
    }

    @Override
    public void setButtonState(@Nullable AuthFlowViewModel buttonState) {
        this.mButtonState = buttonState;
        // A null model registers null, which drops any observer left on the previous model's
        // observable.
        updateRegistration(0, buttonState != null ? buttonState.shouldShowPrompt : null);
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (BR._all) of the observed field counts. Any other
        // property id returns false, so no rebind follows from it.
        if (localFieldId == 0 && fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AuthFlowViewModel buttonState = mButtonState;
        if ((flags & 0x3L) != 0) {
            // With no model, showPrompt is false, so the whole root becomes GONE rather than
            // INVISIBLE and takes no space.
            boolean showPrompt = buttonState != null && buttonState.shouldShowPrompt.get();
            getRoot().setVisibility(showPrompt ? View.VISIBLE : View.GONE);
            // The lambdas capture the model read at bind time. With no model, both listeners are
            // cleared by passing null.
            primaryButton.setOnClickListener(buttonState != null ? v -> buttonState.proceedMvpdFirst() : null);
            secondaryButton.setOnClickListener(buttonState != null ? v -> buttonState.proceedNbcFirst() : null);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
