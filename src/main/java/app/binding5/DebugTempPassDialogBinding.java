/*
 * Holds final references to the four views of the debug temp-pass dialog layout (two buttons, a
 * logo image and a spinner) and inflates that layout through AndroidX data binding. Callers use
 * either inflate overload; the shorter one supplies the default binding component and delegates to
 * the longer one.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds2;

public abstract class DebugTempPassDialogBinding extends ViewDataBinding {
    @NonNull

    public final Button playButton;
    @NonNull

    public final Button cancelButton;
    @NonNull

    public final ImageView logoImage;
    @NonNull

    public final Spinner bypassSpinner;

    /**
     * Subclasses pass in views that are already located; the fields are final, so they stay fixed
     * for the life of the binding.
     */
    protected DebugTempPassDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button playButton, Button cancelButton, ImageView logoImage, Spinner bypassSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.cancelButton = cancelButton;
        this.logoImage = logoImage;
        this.bypassSpinner = bypassSpinner;
    }

    @NonNull
    public static DebugTempPassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DebugTempPassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal builds the binding tied to the debug_temp_pass_dialog layout, which the
        // cast relies on; with attachToParent true the inflated root is also added to parent.
        return (DebugTempPassDialogBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.debug_temp_pass_dialog, parent, attachToParent, component);
    }
}
