/*
 * Concrete binding for a "view all" call-to-action row. It shows the title of the item's CTA link
 * as text and as the content description. It routes clicks on that title through a ClickListener
 * to handleClick, which passes the current item to the event handler stored in mItems. In
 * dirtyFlags, bit 1 is the item, bit 2 is the handler and bit 4 is a full invalidate.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import events.EventHandler;
import app.resources3.BR;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.items.ViewAllItem;

public class ViewAllCtaBinding extends ItemListBinding implements ClickListener.ClickHandler {
    
    /**
     * Both are null: there are no included layouts and no id-mapped views beyond the two tagged
     * ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener clickListener;

    // bit 1: item, bit 2: event handler, bit 4: all bindings
    private long dirtyFlags = -1L;

    public ViewAllCtaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, ViewAllCtaBinding.includes, ViewAllCtaBinding.sparseIntArray));
    }

    private ViewAllCtaBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.setRootTag(root);

        this.clickListener = new ClickListener(this, 1);
        // Sets the mask to 4 and schedules the first pass, which sets the text and attaches the
        // click listener.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this callback never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is cleared under the lock, so changes made during binding are kept for the
            // next pass.
            this.dirtyFlags = 0L;
        }

        String titleViewTitle = null;
        ViewAllItem item = this.mItem;
        CtaItem viewAllCta = null;
        CtaLink ctaLink = null;

        // Mask 5 is the item bit (1) plus full (4). For example, setItems alone sets 2, so neither
        // block runs and the pass only clears the mask. A null item, CTA or link leaves the title
        // null, which clears the text.
        if ((dirtyFlags & 5) != 0L) {
            if (item != null) {
                viewAllCta = item.getViewAllCta();
            }
            if (viewAllCta != null) {
                ctaLink = viewAllCta.getCtaLink();
            }
            if (ctaLink != null) {
                titleViewTitle = ctaLink.getTitle();
            }
        }

        if ((dirtyFlags & 5) != 0) {
            // Mirrors the title into the content description for accessibility, guarded by the
            // platform level reported by getBuildSdkInt.
            if (getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(titleViewTitle);
            }
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
        
        // The listener is fixed, so it is attached only on a full invalidate.
        if ((dirtyFlags & 4) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 4, which is part of both block masks, so
                // everything is re-applied.
                this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ViewAllItem) variable);
        }
        else if (BR.items == variableId) {
            // A raw EventHandler cast; a wrongly typed variable fails only later, when used.
            setItems((EventHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(@Nullable ViewAllItem item) {
        // The item is not registered for observation, so changes inside it do not rebind; setItem
        // must be called again.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable EventHandler<ViewAllItem> items) {
        // No block in executeBindings depends on bit 2 alone. The handler is used only when
        // handleClick reads it at click time.
        this.mItems = items;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ViewAllItem item = this.mItem;
        // Both values are read at click time. With no handler the click is ignored; a null item is
        // passed on unchanged.
        EventHandler<ViewAllItem> itemListEventHandler = this.mItems;
        // itemListEventHandler != null
        boolean itemListEventHandlerJavaLangObjectNull = false;

        itemListEventHandlerJavaLangObjectNull = (itemListEventHandler) != (null);
        if (itemListEventHandlerJavaLangObjectNull) {

            itemListEventHandler.handle(item);
        }
    }
}
