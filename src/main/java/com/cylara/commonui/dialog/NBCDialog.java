/*
 * Shows a dialog whose content is inflated with data binding and bound to a DialogModel passed to
 * the constructor. The window is created without a title bar, and onCreateView hands the model to
 * the layout's dialogModel variable. Each resume logs a view event labelled with the model's
 * title. An instance that has no model dismisses itself in onCreate, before any view is built.
 */
package com.cylara.commonui.dialog;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.config5.EventLog;

import com.cylara.logic.model.DialogModel;

import strings.StringUtils;

public class NBCDialog extends DialogFragment
{
    /**
     * Stays null when the no-argument constructor is used; onCreate and getDialogTitle both check
     * for that case.
     */
    @NonNull private DialogModel dialogModel;

    public NBCDialog()
    {
        // empty constructor
    }

    public NBCDialog(@NonNull final DialogModel dialogModel)
    {
        this.dialogModel = dialogModel;
    }

    private String getDialogTitle()
    {
        // Builds the label for the view log. A null or empty title gives "null", and a missing
        // model gives a fixed message, so logView always receives a non-null string.
        if (dialogModel != null)
        {
            return !StringUtils.isNullOrEmpty(dialogModel.getTitle()) ? dialogModel.getTitle() : "null";
        }

        return "dialog Data object is null";
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An instance the system rebuilt through the no-argument constructor has no model (its
        // callback is the host, which can't be kept in the arguments), so it is not shown blank.
        if (dialogModel == null)
        {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_dialog_nbc, container, false);
        binding.setVariable(BR.dialogModel, dialogModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // For a retained instance, the dismiss message is cleared so that tearing down the view on
        // a configuration change does not dismiss the dialog through onDismiss.
        if (getDialog() != null && getRetainInstance())
        {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        EventLog.getInstance().logView(this.getClass().getName(), ":", getDialogTitle());
    }

}
