/*
 * Binds a settings list row. A SettingsItem supplies the icon, texts and gradient colours, while a
 * GradientBackgroundEvent and a nullable Boolean (set through setDimmed, stored as isSelected)
 * drive the root's gradient background and alpha. The item is observed on slot 0, and each of its
 * property ids maps to its own dirty bit. That lets executeBindings snapshot and clear
 * mDirtyFlags, then rerun only the reads and view updates whose masks overlap.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;

public class ViewSettingsListItemBindingTelevisionImpl extends ViewSettingsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 item replaced or all fields, 0x2 listener, 0x4 gradient event, 0x8 dimmed, and
     * 0x10/0x20/0x40/0x80/0x100 for item fields 113/114/79/332/74. 0x200 is full invalidation. The
     * value -1 keeps everything pending until the constructor's invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1;

    public ViewSettingsListItemBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * Unrecognised field ids return false and trigger no rebind. Id 0 sets 0x1, which every
     * item-derived mask includes.
     */
    private boolean onSettingsItemChanged(SettingsItem object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onListenerChanged(SettingsViewModel2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setDimmed(@Nullable java.lang.Boolean Dimmed) {
        // The value is stored in isSelected; a null value is later unboxed as false.
        this.isSelected = Dimmed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setSettingsItem(@Nullable com.cylara.logic.model.SettingsItem SettingsItem) {
        // Re-points the observer on slot 0 to the new item so its property notifications reach
        // onSettingsItemChanged.
        updateRegistration(0, SettingsItem);
        this.settingsItem = SettingsItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // get dirty flag values
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get values
        com.cylara.logic.model.SettingsItem settingsItem = this.settingsItem;
        com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent gradientEvent = this.gradientEvent;
        java.lang.Boolean isSelected = this.isSelected;
        java.lang.String settingsItemDescriptionText = null;
        boolean isSelectedGetBoolean = false;
        float alphaValue = 0;
        int settingsItemGradientStart = 0;
        int settingsItemGradientEnd = 0;
        int settingsItemDrawableResourceId = 0;
        java.lang.String settingsItemTitleText = null;

        // execute bindings
        if ((dirtyFlags & 0x3fdL) != 0) {
            // 0x241 = 0x200|0x40|0x1, so the drawable id is re-read only for invalidation, item
            // replacement or field 79.
            if ((dirtyFlags & 0x241L) != 0) {
                if (settingsItem != null) {
                    // get current field value
                    settingsItemDrawableResourceId = settingsItem.getDrawableResourceId();
                }
            }
            // 0x23d also includes the gradient event and dimmed bits. The gradient binding below
            // takes all of these in one call, so the colours must be current whenever any of them
            // changes.
            if ((dirtyFlags & 0x23dL) != 0) {
                if (settingsItem != null) {
                    // get current field value
                    settingsItemGradientStart = settingsItem.getGradientStart();
                    settingsItemGradientEnd = settingsItem.getGradientEnd();
                }
            }

            if ((dirtyFlags & 0x301L) != 0) {
                if (settingsItem != null) {
                    // get current field value
                    settingsItemDescriptionText = settingsItem.getDescriptionText();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (settingsItem != null) {
                    // get current field value
                    settingsItemTitleText = settingsItem.getTitleText();
                }
            }

            if ((dirtyFlags & 0x23dL) != 0) {
                // safeUnbox turns a null Boolean into false. Example: setDimmed(false) leaves mask
                // 0x8; 0x8 & 0x208 != 0 gives alpha 0.7 and rebinds the gradient as unselected,
                // while masks 0x241, 0x301 and 0x281 all miss.
                isSelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                if ((dirtyFlags & 0x208L) != 0) {
                    dirtyFlags |= isSelectedGetBoolean ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x208L) != 0) {
                    alphaValue = isSelectedGetBoolean ? 1f : 0.7f;
                }
            }
        }

        if ((dirtyFlags & 0x208L) != 0) {
            // View.setAlpha exists from API 11, hence the build SDK guard.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.root.setAlpha(alphaValue);
            }
        }
        if ((dirtyFlags & 0x23dL) != 0) {
            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.root, gradientEvent, isSelectedGetBoolean, settingsItemGradientStart, settingsItemGradientEnd);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            app.image.ImageBindingAdapter.bindDrawableId(this.icon, settingsItemDrawableResourceId);
        }
        // Mask 0x301 (field 74) writes the description text into title; mask 0x281 (field 332)
        // below writes the title text into subtitle.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingsItemDescriptionText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, settingsItemTitleText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Only stores the reference. Unlike the other setters, it sets no dirty bit, registers no
     * observer and requests no rebind.
     */
    public void setSettingsListener(@Nullable com.cylara.nbctvapp.ui.settings.SettingsViewModel2 SettingsListener) {
        this.settingsViewModel = SettingsListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type throws ClassCastException, while
        // null passes every cast here.
        boolean variableSet = true;
        if (178 == variableId) {
            setSettingsItem((com.cylara.logic.model.SettingsItem) variable);
        }
        else if (274 == variableId) {
            setSettingsListener((com.cylara.nbctvapp.ui.settings.SettingsViewModel2) variable);
        }
        else if (111 == variableId) {
            setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
        }
        else if (156 == variableId) {
            setDimmed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSettingsItemChanged((com.cylara.logic.model.SettingsItem) object, fieldId);
            case 1 :
                return onListenerChanged((com.cylara.nbctvapp.ui.settings.SettingsViewModel2) object, fieldId);
        }
        return false;
    }

    private ViewSettingsListItemBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for the item and the listener. mapBindings returned 4 views: index
        // 0 is the card and 1 the icon, then 3 and 2 are passed in that order.
        super(bindingComponent, root, 2, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
