/*
 * Fills a device-update dialog's six text views with strings read from the EnvConfig singleton.
 * The binding has no variables and observes nothing, so its only dirty bit is the one
 * invalidateAll sets. executeBindings writes all six texts whenever that bit is set, both on the
 * first pass and after any later invalidateAll.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config2.EnvConfig;
import resources.ResourceIds;
import com.cylara.commonui.databinding.DialogDeviceUpdateRequiredPopupBinding;

public class DeviceUpdateDialogBinding extends DialogDeviceUpdateRequiredPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The button is the one view found by its resource id and placed in slot 7; the other
        // seven views are found through binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.dialog_device_update_button, 7);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public DeviceUpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 to 6 are the text views and 7 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }


    private DeviceUpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[7],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[1],
            (TextView) bindings[2]
        );

        // The button is absent from this list because it was matched by id rather than by a
        // binding tag.
        this.copyOne.setTag(null);
        this.copyTwo.setTag(null);
        this.header.setTag(null);
        this.headerOne.setTag(null);
        this.headerTwo.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subHeader.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        // No setter sets bit 1, so text that changes in EnvConfig after binding appears only once
        // invalidateAll runs again.
        long configFlags = dirtyFlags & 1L;
        if (configFlags != 0L) {
            // EnvConfig.getInstance() is looked up again for each text rather than once.
            TextViewBindingAdapter.setText(this.copyOne, EnvConfig.getInstance().getDeviceUpdateModalBodyCopyOne());
            TextViewBindingAdapter.setText(this.copyTwo, EnvConfig.getInstance().getDeviceUpdateModalBodyCopyTwo());
            TextViewBindingAdapter.setText(this.header, EnvConfig.getInstance().getDeviceUpdateModalHeader());
            TextViewBindingAdapter.setText(this.headerOne, EnvConfig.getInstance().getDeviceUpdateModalBodyHeaderOne());
            TextViewBindingAdapter.setText(this.headerTwo, EnvConfig.getInstance().getDeviceUpdateModalBodyHeaderTwo());
            TextViewBindingAdapter.setText(this.subHeader, EnvConfig.getInstance().getDeviceUpdateModalSubHeader());
        }
    }
}
