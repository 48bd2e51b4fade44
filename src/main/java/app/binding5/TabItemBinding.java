/*
 * Binds an observable AuthProviderModel to a tab item: a title, a subtitle, a number text, a
 * divider and a badge background that changes with the selection. setModel registers the model at
 * local field 0, so its property changes reach onItemChanged through onFieldChange. Each change
 * sets a dirty bit for model, number, name or selection, and executeBindings uses bit masks to
 * redo only the views that depend on the changed values.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.AuthProviderModel;

import app.resources3.BR;
import app.resources3.DrawableIds;

public class TabItemBinding extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View divider;
    @NonNull
    private final FrameLayout badgeContainer;
    @NonNull
    private final TextView titleView4;

    static {
        includedLayouts = null;

        sparseIntArray = null;
    }

    /**
     * Bits: 0x1 means the model or all of its properties, 0x2 the number, 0x4 the name, 0x8 the
     * selection, and 0x10 a full invalidation.
     */
    private long dirtyFlags;

    public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View root1,
                           Object[] objects) {
        // Local field count 1 gives a single observed slot, which is used for the model.
        super(bindingComponent, root1, 1
                , (TextView) objects[4]
                , (TextView) objects[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.divider = (View) objects[1];
        this.divider.setTag(null);
        this.badgeContainer = (FrameLayout) objects[2];
        this.badgeContainer.setTag(null);
        this.titleView4 = (TextView) objects[3];
        this.titleView4.setTag(null);
        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the four properties it tracks, so any other property change on the
     * model causes no rebind.
     */
    private boolean onItemChanged(AuthProviderModel item, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.number) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((AuthProviderModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(@Nullable AuthProviderModel Model) {
        // Registering at slot 0 moves the property listener from any previous model to this one; a
        // null model just drops the registration.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthProviderModel model = this.model;
        String modelNumber = null;
        String modelNumberModelName = null;
        String modelName = null;
        int dividerVisibility = 0;
        boolean modelIsNotSelected = false;
        Drawable badgeBackground = null;
        boolean modelIsSelected = false;

        // 0x1f is the union of every input bit; the inner masks then split the work by what each
        // view reads.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is model, selection or full invalidation: the inputs of the selected-state
            // views.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.selected
                    modelIsSelected = model.isSelected();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (modelIsSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // Selected picks the selected circle drawable and VISIBLE; unselected picks the
                // plain circle and INVISIBLE, which keeps the divider's space in the layout.
                badgeBackground = AppCompatResources.getDrawable(this.badgeContainer.getContext(), modelIsSelected ? DrawableIds.tab_number_circle_selected : DrawableIds.tab_number_circle);
                dividerVisibility = modelIsSelected ? View.VISIBLE : View.INVISIBLE;
                modelIsNotSelected = !modelIsSelected;
            }
            // 0x17 is model, number, name or full invalidation.
            if ((dirtyFlags & 0x17L) != 0) {

                if (model != null) {
                    // read model.number
                    modelNumber = model.getNumber();
                    // read model.name
                    modelName = model.getName();
                }
                // For example, number "3" and name "Live" give "3 Live"; a null model or field
                // shows as the text null, because Java string concatenation writes nulls that way.
                modelNumberModelName = modelNumber + " " + modelName;
            }
        }
        // 0x15 is model, name or full invalidation; both text views receive the name.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelName);
            TextViewBindingAdapter.setText(this.subtitleView, modelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title is marked selected when the model is not selected, and the subtitle when
            // it is.
            ViewBindingAdapterKt.setSelected(this.titleView, modelIsNotSelected);
            ViewBindingAdapterKt.setSelected(this.subtitleView, modelIsSelected);
            this.divider.setVisibility(dividerVisibility);
            ViewBindingAdapter.setBackground(this.badgeContainer, badgeBackground);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The content description is set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(modelNumberModelName);
            }
        }
        // 0x13 is model, number or full invalidation; the number alone goes to the badge text.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleView4, modelNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((AuthProviderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
