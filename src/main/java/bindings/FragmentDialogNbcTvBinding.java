/*
 * Ties the fragment_dialog_nbc_tv layout to a view tree and holds the DialogModel it displays.
 * Each inflate overload funnels into the four-argument one, which passes that layout's id to
 * ViewDataBinding.inflateInternal; bind looks up the binding of an existing view by the same id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.DialogModel;

/**
 * Binding for the fragment_dialog_nbc_tv layout: the TV dialog's confirm and cancel buttons and the dialog it shows.
 */
public abstract class FragmentDialogNbcTvBinding extends ViewDataBinding {
    @NonNull
    public final View dialogConfirmButton;

    @NonNull
    public final View dialogCancelButton;

    /**
     * Set only by a subclass's setDialogData, so getDialogData returns null until that has been
     * called.
     */
    @Bindable
    protected DialogModel mDialogData;

    protected FragmentDialogNbcTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dialogConfirmButton
        , View dialogCancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogConfirmButton = dialogConfirmButton;
        this.dialogCancelButton = dialogCancelButton;
    }

    public abstract void setDialogData(@Nullable DialogModel dialogData);

    @Nullable
    public DialogModel getDialogData() {
        return mDialogData;
    }

    @NonNull
    public static FragmentDialogNbcTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogNbcTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogNbcTvBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.fragment_dialog_nbc_tv, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogNbcTvBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false returns a detached view tree, so the caller must add
        // binding.getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogNbcTvBinding bind(@NonNull View view) {
        // The cast expects a view whose layout is fragment_dialog_nbc_tv.
        return (FragmentDialogNbcTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.fragment_dialog_nbc_tv);
    }
}
