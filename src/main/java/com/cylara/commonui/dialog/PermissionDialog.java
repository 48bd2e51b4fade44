/*
 * Explains a runtime permission to the user and then either asks the system for it or sends the
 * user to the app's settings page, depending on the type given to the constructor. onCreate
 * inflates the layout, fills the title and description for the permission and wires the buttons.
 * The positive button records a shown flag in the shared preferences before it acts. Type 1
 * triggers the system permission request and any other type opens the app details settings; type 2
 * also restyles the positive button and shows a cancel button. The callback fires on back press,
 * and on cancel for the location permission.
 */
package com.cylara.commonui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.StringResources;
import com.cylara.commonui.ViewIds;
import app.config2.EnvConfig;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.utils.EventLog;

public class PermissionDialog extends Dialog {
    /**
     * Called on back press, and on cancel for the location permission; it may be null, and every
     * use checks for that.
     */
    private PermissionCallback callback;
    /**
     * 1 asks for the permission directly and 2 is the settings variant; any other value opens
     * settings but gets neither the type 2 texts, the styling nor the cancel button.
     */
    private int type;
    private Context context;
    private String permission;

//===================================================================

    /*
        Interface used as callback when dialog is dismissed
     */

    public interface PermissionCallback {
        void dialogCallback();
    }

//===================================================================

    public PermissionDialog(Context context, String permission, PermissionCallback callback, int type) {
        super(context);
        this.context = context;
        this.permission = permission;
        this.callback = callback;
        this.type = type;
    }

//===================================================================

    private void setMessages() {
        // Runs from onCreate after setContentView, so these views exist in the inflated layout.
        TextView title = findViewById(ViewIds.popup_title);
        TextView description = findViewById(ViewIds.popup_description);

        if(type == 2) {
            title.setText(( StringResources.location_settings_dialog_title));
            // The brand name is upper-cased and filled into both placeholders of the settings
            // description.
            String brandName = EnvConfig.getInstance().getLabelingBrandName().toUpperCase();
            description.setText(context.getResources().getString(StringResources.location_settings_dialog_description,
                    brandName, brandName));
        } else {
            // Only coarse location and external storage write have texts here; any other
            // permission keeps the layout's default title and description.
            if(permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                title.setText(StringResources.location_dialog_title);
                String brandName = EnvConfig.getInstance().getLabelingBrandName().toUpperCase();
                description.setText(context.getResources().getString(StringResources.location_dialog_description, brandName));
            } else if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title.setText(StringResources.providers_dialog_title);
                description.setText(StringResources.providers_dialog_description);
            }
        }
    }

//===================================================================

    private void styleSettingsButton(Button button) {
        if(type == 2) {
            button.setText(StringResources.dialog_settings);
            button.setPadding(10, 0, 10, 0);
            // The margin is changed on the button's current layout params object.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            layoutParams.leftMargin = 20;
            button.setGravity(Gravity.CENTER);
        }
    }

//===================================================================

    private void setupButtons() {
        Button button = findViewById(ViewIds.dialog_yes_button);
        styleSettingsButton(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resolve an Activity from the context itself, or else by unwrapping
                // ContextWrapper base contexts; the loop walks the whole chain, so the innermost
                // Activity met is the one kept.
                Activity activity = null;

                if (context instanceof Activity) {
                    activity = (Activity) context;
                }

                if (activity == null) {
                    Context ctx = context;
                    while (ctx instanceof ContextWrapper) {
                        if (ctx instanceof Activity) {
                            activity = (Activity) ctx;
                        }

                        ctx = ((ContextWrapper) ctx).getBaseContext();
                    }
                }

                dismiss();
                // The dialog is dismissed first; the flag key is the location key for coarse
                // location and the write key for every other permission.
                saveShownFlag(permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ? "popupPermissionLocShowed" : "popupPermissionWriteShowed");

                if(type == 1) {
                    // The result arrives in the host activity's permission callback under request
                    // code 1.
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
                } else {
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri path = Uri.fromParts("package", context.getPackageName(), null);
                    i.setData(path);
                    // Returning from the settings screen is reported to the activity under request
                    // code 100.
                    activity.startActivityForResult(i, 100);
                }
            }
        });

        // set up cancel button here
        if(type == 2) {
            Button cancel = findViewById(ViewIds.dialog_cancel_button);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    // A location cancel records its flag and notifies the callback; a storage
                    // cancel records a flag only, with no callback.
                    if(permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        saveShownFlag("popupPermissionSettingsLocShowed");
                        if(callback != null) {
                            callback.dialogCallback();
                        }
                    } else if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        saveShownFlag("popupPermissionStorageSettingsLocShowed");
                    }
                }
            });
        }
    }

//===================================================================

    private void saveShownFlag(String flag) {
        // commit writes synchronously; flags are only ever set to true by this dialog.
        SharedPreferences.Editor editor = PreferencesStore.getSharedPreferences().edit();
        editor.putBoolean(flag, true);
        editor.commit();
    }

//===================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before setMessages and setupButtons, which look up views in
        // it.
        setContentView(LayoutResources.dialog_permission);
        // Touches outside do not close the dialog, so it ends through a button or the back key.
        setCanceledOnTouchOutside(false);
        setMessages();
        setupButtons();

        // Adding dialog instance to logger.
        EventLog.getInstance().logView(PermissionDialog.class.getName());
    }

//===================================================================

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // The callback runs on the back key's down event, before the default key
                    // handling.
                    if(callback != null) {
                        callback.dialogCallback();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
