package com.cylara.nbctvapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.cylara.logic.model.DialogModel;
import com.nbcu.tve.bravotv.androidtv.R;

import app.focus2.FocusScaleListener;
import app.config5.EventLog;
import strings.StringUtils;

/**
 * Dialog fragment that shows a DialogModel. The no-arg constructor is what the framework uses on
 * re-creation, and dialogData stays null in that case, so that instance dismisses itself.
 */
public class NBCDialogTv extends DialogFragment {

    @NonNull
    private DialogModel dialogData;

    public NBCDialogTv() {
    }

    public NBCDialogTv(@NonNull DialogModel dialogData) {
        this.dialogData = dialogData;
    }

    /**
     * This method is used for logging the name of dialog.
     */
    private String getDialogTitle() {
        // The logged title falls back to the literal "null" when the title is missing or empty,
        // and to a separate message when the model itself is null.
        String title = "null";
        if (dialogData != null) {
            title = !StringUtils.isNullOrEmpty(dialogData.getTitle()) ? dialogData.getTitle() : "null";
        } else {
            title = "dialog Data object is null";
        }

        return title;
    }

    private void bindFocusListeners(ViewDataBinding binding) {
        // Focused buttons scale to 1.05 and go back to 1.0 when focus leaves. The overrides only
        // delegate to the parent listener.
        binding.getRoot().findViewById(R.id.dialog_confirm_button).setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);
            }
        });
        binding.getRoot().findViewById(R.id.dialog_cancel_button).setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME leaves all of the framing to the inflated layout.
        setStyle(STYLE_NO_FRAME, com.cylara.cpc.core.R.style.AppTheme);
        // A rebuilt instance has no data (its callback is the host, which can't be kept in the
        // arguments), so it is not shown blank.
        if (dialogData == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_nbc_tv, container, false);
        // 65 is the generated binding variable id for the dialog data
        binding.setVariable(65, dialogData);
        bindFocusListeners(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the dialog from trying to
        // send it after the view is destroyed.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the dialog logs the view again.
        EventLog.getInstance().logView(this.getClass().getName(), ":", getDialogTitle());
    }
}
