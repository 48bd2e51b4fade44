/*
 * Gives typed access to the dialog_device_update_required_popup layout: the update button and six
 * text views, each a final field set once by the constructor. The class holds no bindable
 * variables, so texts and click handling are set through these fields once an instance has come
 * from inflate or bind.
 */
package com.cylara.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_device_update_required_popup layout: the device update dialog's headers, copy and update button.
 */
public abstract class DialogDeviceUpdateRequiredPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton updateButton;

    @NonNull
    public final TextView copyOne;

    @NonNull
    public final TextView copyTwo;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView headerOne;

    @NonNull
    public final TextView headerTwo;

    @NonNull
    public final TextView subHeader;

    /**
     * The views arrive in the same order as the fields are declared, and the root and local field
     * count go on to ViewDataBinding unchanged.
     */
    protected DialogDeviceUpdateRequiredPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton updateButton
        , TextView copyOne
        , TextView copyTwo
        , TextView header
        , TextView headerOne
        , TextView headerTwo
        , TextView subHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButton = updateButton;
        this.copyOne = copyOne;
        this.copyTwo = copyTwo;
        this.header = header;
        this.headerOne = headerOne;
        this.headerTwo = headerTwo;
        this.subHeader = subHeader;
    }

    @NonNull
    public static DialogDeviceUpdateRequiredPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeviceUpdateRequiredPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDeviceUpdateRequiredPopupBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dialog_device_update_required_popup, root, attachToRoot, component);
    }

    /**
     * With no parent and no attach, the layout's root gets no LayoutParams from a parent, so
     * whatever adds the view must supply its own.
     */
    @NonNull
    public static DialogDeviceUpdateRequiredPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of this layout; the cast takes the binding the library returns for
     * that layout id to be of this type.
     */
    public static DialogDeviceUpdateRequiredPopupBinding bind(@NonNull View view) {
        return (DialogDeviceUpdateRequiredPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dialog_device_update_required_popup);
    }
}
