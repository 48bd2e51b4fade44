/*
 * Binds one settings row: the title text comes from a SettingsItem, and a single click listener on
 * the root forwards clicks to a SettingsActions presenter together with the row's position and
 * fragment. Only the item is observed (field 0). Fragment, position and presenter are plain values
 * whose setters set bits that no binding tests, because handleClick reads them at click time, so
 * updates take effect on the next click without rebinding any view. executeBindings rereads the
 * title only when the item or its title changed, or on full refresh.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.clicks.ClickListener;
import app.cta.SettingsActions;
import app.resources3.BR;

import com.cylara.logic.model.SettingsItem;

/**
 * Binds one settings row. Bits: 1 item, 2 fragment, 4 position, 8 presenter, 0x10 item's BR.titleText
 * field, 0x20 full refresh.
 */
public class ListItemSettingsBindingImpl extends SettingsItemBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: slot 0 is the root RelativeLayout and slot 1 is the title
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * BR._all sets the same bit as replacing the item; both it and BR.titleText fall inside the
     * 0x31 title mask. Any other id returns false and is ignored.
     */
    private boolean onChangeItem(SettingsItem item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.titleText) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // sourceId is ignored because only one listener (id 1) exists; position is a boxed Integer
        // and may be passed on as null.
        Integer position = this.position;
        Fragment fragment = this.fragment;
        SettingsActions viewModel = this.viewModel;
        // With no presenter set, the click is dropped.
        if ((viewModel != null) != false) {
            viewModel.onItemClicked(view, position, fragment);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the bits under the lock, so bits set by a setter during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.SettingsItem item = this.settingsItem;
        java.lang.String settingsItemGetTitleText = null;

        // 0x31 rebinds the title on item replacement, its BR.titleText field or full refresh, but not on
        // fragment, position or presenter changes.
        if ((dirtyFlags & 0x31L) != 0) {
            // A null item leaves the title null, so setText clears the title view.
            if (item != null) {
                // read item.titleText
                settingsItemGetTitleText = item.getTitleText();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full refresh, because the listener is created once in the constructor.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingsItemGetTitleText);
        }
    }

    /**
     * Bit 2 is not tested in executeBindings; handleClick reads the new fragment on the next
     * click.
     */
    public void setFragment(@Nullable Fragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * The presenter is stored in the field named viewModel, which is the field handleClick reads.
     */
    public void setPresenter(@Nullable SettingsActions Presenter) {
        this.viewModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Like the fragment, the position is only read at click time; bit 4 triggers a pass that binds
     * nothing.
     */
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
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

    public void setItem(@Nullable SettingsItem Item) {
        // Registers the item as observed field 0 before storing it, so its field events reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.settingsItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside both masks tested in executeBindings (0x31 and 0x20), so this
            // alone rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.cylara.logic.model.SettingsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.item, BR.fragment, BR.position and BR.presenter; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SettingsItem) variable);
        } else if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((SettingsActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ListItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields (the item); slot 1, the title, goes to the base class.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

}
