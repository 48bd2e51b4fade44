/*
 * Binds an ErrorState item, plus index, selected and enabled values, to a FrameLayout container
 * and a LinearLayout bar. Each setter and each observable callback ORs one bit into the shared
 * code3 mask under the object lock and then requests a rebind. executeBindings later snapshots and
 * clears that mask, and applies only the view updates whose bit mask overlaps it. The item (local
 * field 1) and its visible ObservableBoolean (local field 0) are registered as observed fields, so
 * changes inside them arrive through onFieldChange.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.binding4.ViewBindings;
import app.resources11.BindingVariables;
import app.resources11.ColorRes2;
import app.resources11.IdResources;
import app.retry.ErrorState;

public class ItemBinding extends ItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout container;

    @NonNull
    private final LinearLayout bar;

    /**
     * Reached through onFieldChange for local field 1. Only a notification carrying the
     * BindingVariables.all id marks the item bit (2); any other field id returns false, so no
     * rebind is requested.
     */
    private boolean onItemChanged(ErrorState objectRef, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                code3 |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 0, the item's visible flag. It marks bit 1, which makes both
     * the container and the bar visibility rebind.
     */
    private boolean onFlagChanged(ObservableBoolean objectRef, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                code3 |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty-bit mask: 1 flag, 2 item, 4 index, 8 selected, 16 enabled, 32 full invalidation.
     * Starting at -1 marks everything pending until the constructor's invalidateAll narrows it to
     * 32.
     */
    private long code3 = -1L;

    @Override
    public void setItem(@Nullable ErrorState item) {
        // Moves the observer on local field 1 to the new item, or drops it on null, before storing
        // it. This lets later changes inside the item reach onItemChanged.
        this.updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            code3 |= 2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set by another thread while bindings run land in
        // a fresh mask and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = code3;
            code3 = 0L;
        }
        // get value
        int index = this.index;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        ErrorState item2 = this.item;
        int normalColor = 0;
        // id of the retry button, passed to the focus binding
        int code;
        boolean item2FlagVisibilityGet;
        // Mask 55 = 32|16|4|2|1, so a change to item, flag, index or enabled, or a full
        // invalidation, re-reads visibility. Registrations are refreshed here because the item may
        // now hold a different visible ObservableBoolean. A null item or a null flag gives false.
        if ((dirtyFlags & 55L) != 0) {
            code = IdResources.retry_button;
            this.updateRegistration(1, item2);
            ObservableBoolean item2FlagVisibility = null;
            if (item2 != null) {
                item2FlagVisibility = item2.visible;
            }
            this.updateRegistration(0, item2FlagVisibility);
            if (item2FlagVisibility != null) {
                item2FlagVisibilityGet = item2FlagVisibility.get();
            } else {
                item2FlagVisibilityGet = false;
            }
        } else {
            // These defaults are only reached when no bit of 55 is set. Every later use is guarded
            // by mask 35 or 55, and both lie inside 55.
            item2FlagVisibilityGet = false;
            code = 0;
        }
        // dirty flags update
        long dryClip = (dirtyFlags & 40L);
        // Mask 40 = 32|8, meaning selection or full invalidation. Example: setSelected(true)
        // leaves mask 8; 8 & 40 != 0, so the bar gets colorPrimaryDark, while 8 & 55 == 0 skips
        // the visibility work.
        if (dryClip != 0L) {
            dirtyFlags |= selected
                    ? 128L
                    : 64L;
            normalColor = getColorFromResource(this.bar,
                selected ? ColorRes2.colorPrimaryDark : android.R.color.transparent);

        }

        // Mask 35 = 32|2|1: container visibility follows only the item and its flag, not index or
        // enabled.
        if ((dirtyFlags & 35L) != 0) {
            ViewBindingAdapters.bindVisibility(this.container, item2FlagVisibilityGet);
        }
        if ((dirtyFlags & 40L) != 0) {
            ViewBindingAdapter.setBackground(this.bar,
                Converters.convertColorToDrawable(normalColor));
        }
        // The bar's focus-aware visibility also takes the retry button id, index and enabled,
        // hence the wider mask 55.
        if ((dirtyFlags & 55L) != 0) {
            ViewBindings.bindVisibilityWithFocus(this.bar, item2FlagVisibilityGet, code, index,
                enabled);

        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            code3 |= 16L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemChanged((ErrorState) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object)  {
        boolean variableSet = true;
        if (BindingVariables.enabled == variableId) {
            setEnabled((boolean) object);
        }
        else if (BindingVariables.index == variableId) {
            setIndex((int) object);
        }
        else if (BindingVariables.selected == variableId) {
            setSelected((boolean) object);
        }
        else if (BindingVariables.item == variableId) {
            setItem((ErrorState) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views of root into the array handed to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, slots 0 and 1.
        super(bindingComponent, root, 2);

        this.container = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.container.setTag(null);
        this.bar = (LinearLayout) bindings[1];
        this.bar.setTag(null);

        this.setRootTag(root);
        // Queues the first full bind, leaving the mask at 32.
        invalidateAll();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            code3 |= 4L;
        }
        notifyPropertyChanged(BindingVariables.index);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            code3 |= 8L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the initial -1.
        synchronized (this) {
            if (code3 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            code3 = 0b100000L;
        }
        this.requestRebind();
    }

    static {
        // No included layouts and no id-only views, so mapBindings resolves only the two tagged
        // views.
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
}
