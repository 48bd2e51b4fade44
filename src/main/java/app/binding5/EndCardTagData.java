/*
 * Holds typed references to the four views of the debug_temp_pass_dialog layout and creates the
 * binding either by inflating that layout or by binding a view already inflated from it. The
 * three-argument inflate supplies the default binding component and forwards to the four-argument
 * one, and the one-argument inflate forwards with no parent and no attach, so every inflate path
 * ends in inflateInternal with that layout id.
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

/**
 * Binding for the debug_temp_pass_dialog layout: the debug temp-pass dialog (pick a temp pass, apply or cancel).
 */
public abstract class EndCardTagData extends ViewDataBinding {
    @NonNull
    public final Button buttonReset;

    @NonNull
    public final Button buttonSaveDebugTempPass;

    @NonNull
    public final ImageView imageViewCloseDebugTempPass;

    @NonNull
    public final Spinner spinnerDebugTempPass;

    /**
     * The four views come from a subclass in parameter order and are stored unchanged in final
     * fields.
     */
    protected EndCardTagData(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonReset
        , Button buttonSaveDebugTempPass
        , ImageView imageViewCloseDebugTempPass
        , Spinner spinnerDebugTempPass
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReset = buttonReset;
        this.buttonSaveDebugTempPass = buttonSaveDebugTempPass;
        this.imageViewCloseDebugTempPass = imageViewCloseDebugTempPass;
        this.spinnerDebugTempPass = spinnerDebugTempPass;
    }

    @NonNull
    public static EndCardTagData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndCardTagData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With root null or attachToRoot false, the dialog view comes back detached and the caller
        // must add it.
        return ViewDataBinding.<EndCardTagData>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.debug_temp_pass_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static EndCardTagData inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the layout's root element are not applied to
        // the returned view.
        return inflate(inflater, null, false);
    }

    public static EndCardTagData bind(@NonNull View view) {
        // Only works on a view inflated from debug_temp_pass_dialog, since the result is cast to
        // this type.
        return (EndCardTagData) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.debug_temp_pass_dialog);
    }
}
