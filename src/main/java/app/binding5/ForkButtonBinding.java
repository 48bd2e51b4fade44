/*
 * Binds a selectable card with an action button to a VodAuthViewModel. The card's checked state
 * follows the model's checked property, and a click on the button calls the model's sign-up
 * handler. Setters and change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes values to the views.
 * Bit 0x1 means the model object changed, 0x2 its checked field, and 0x4 a full invalidate.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.binding4.ButtonBindings;
import app.auth.flow.VodAuthViewModel;
import app.clicks.ClickListener;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ForkButtonBinding extends ButtonTextBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the text view is found by id, at slot 2; slot 0 is the root card and slot 1 the
        // action button.
        viewsWithIds.put(ResourceIds.fork_textView, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    /**
     * Built once in the constructor as a ClickListener with id 1, which routes clicks to
     * handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ForkButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root card, action button and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ForkButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // Schedules the first bind so the click listener, enabled state and checked state are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is part of both masks in executeBindings
                // and so rebinds everything.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the state unchanged; a wrong-typed value throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setItem((VodAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VodAuthViewModel Item) {
        // Observes the model as local field 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeItem(VodAuthViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((VodAuthViewModel) object, fieldId);
        }
        return false;
    }

    // callback impl
    @Override
    public final void handleClick(int position, View view) {
        // item
        VodAuthViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no model bound, the click is dropped without a call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onSignUpClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VodAuthViewModel item = this.item;
        boolean checked = false;
        // A null model reads as unchecked, so the card is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.checked
            checked = (item != null) ? item.getChecked() : false;
        }
        // Listener and enabled state don't depend on the model, so they are applied only on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(callback);
            ButtonBindings.setButtonEnabled(actionButton, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapterKt.setCardChecked(this.cardView, checked);
        }
    }
}
