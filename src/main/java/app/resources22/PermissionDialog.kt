/*
 * Shows a location permission dialog with no title, in one of two modes chosen by numButtons. With
 * 1 it asks the system for the permission; with 2 it adds a cancel button and opens the app's
 * settings page. onCreate must set the layout before the text and button setup look up their
 * views. Confirming stores popupPermissionLocShowed and cancelling stores
 * popupPermissionSettingsLocShowed, and LocationPermissionHelper reads both flags to pick the mode
 * next time.
 */
package app.resources22

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import analytics3.AppPrefs
import app.config5.EventLog

class PermissionDialog(
    context: Context,
    private val permission: String?,
    private val onBackButton: () -> Unit,
    private val numButtons: Int,
    private val descriptionBrand: String
) : Dialog(context) {
    companion object {
        /**
         * Request code sent with the runtime permission request; the settings intent uses 100
         * instead.
         */
        private const val REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission)
        // The user must pick a button, because a touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        setupMessages()
        setupButtons()
        EventLog.getInstance().logView(PermissionDialog::class.java.name)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupMessages() {
        val titleMessage = requireViewById<TextView>(R.id.popup_title)
        val bodyMessage = requireViewById<TextView>(R.id.popup_description)

        // Settings mode is checked before the permission, so its text is used for any permission.
        // The brand string fills both format arguments.
        if (numButtons == 2) {
            titleMessage.setText(StringResources.location_settings_dialog_title)
            bodyMessage.text = context.resources.getString(
                StringResources.location_settings_dialog_description,
                descriptionBrand,
                descriptionBrand)
        } else if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
            // In one-button mode, text is only set for coarse location; any other permission keeps
            // the layout's text.
            titleMessage.setText(StringResources.location_dialog_title)
            bodyMessage.text = context.resources.getString(
                StringResources.location_dialog_description,
                descriptionBrand)
        }
    }

    private fun setupButtons() {
        val yesButton = requireViewById<Button>(R.id.dialog_yes_button)
        styleButton(yesButton)
        yesButton.setOnClickListener { onConfirmClick(it) }

        if (numButtons == 2) {
            // Only settings mode makes the cancel button visible and gives it a listener.
            val cancelButton = requireViewById<Button>(R.id.dialog_cancel_button)
            cancelButton.visibility = View.VISIBLE
            cancelButton.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun styleButton(button: Button) {
        // In settings mode the confirm button gets a new label and spacing. The padding and the 20
        // left margin are raw pixel values, and the cast throws if the button's parent does not
        // use margin layout params.
        if (numButtons == 2) {
            button.setText(StringResources.dialog_settings)

            button.setPadding(10, 0, 10, 0)

            val marginLayoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.leftMargin = 20

            button.setGravity(Gravity.CENTER)
        }
    }

    private fun onConfirmClick(v: View?) {
        // The dialog's context may be a wrapper. The loop follows baseContext links and keeps the
        // last Activity it meets, which is the innermost one.
        var activity: Activity? = context as? Activity
        if (activity == null) {
            var contextWrapper: Context = context

            while (contextWrapper is ContextWrapper) {
                if (contextWrapper is Activity) {
                    activity = contextWrapper
                }
                contextWrapper = contextWrapper.baseContext
            }
        }

        dismiss()

        // This is stored in both modes, so after the first confirm LocationPermissionHelper only
        // returns to the one-button dialog when a rationale is due.
        savePermissionShown("popupPermissionLocShowed")

        if (numButtons == 1) {
            // This throws if no Activity was found in the context chain. The result arrives in
            // that Activity's permission callback with REQUEST_CODE.
            ActivityCompat.requestPermissions(activity!!, arrayOf(permission), REQUEST_CODE)
        } else {
            val intent = Intent().apply {
                // Opens this app's system details page, where the user can grant the permission by
                // hand.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }

            activity!!.startActivityForResult(intent, 100)
        }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
        // The flag and the callback are tied to coarse location; for any other permission,
        // cancelling only closes the dialog.
        if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
            savePermissionShown("popupPermissionSettingsLocShowed")
            onBackButton.invoke()
        }
    }

    private fun savePermissionShown(key: String) {
        val settings = AppPrefs.getPreferences()
        settings.edit().apply {
            putBoolean(key, true)
            // apply() writes in the background, so the flag can be read from memory at once but
            // may reach disk later.
            apply()
        }
    }
}
