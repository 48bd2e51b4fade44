/*
 * Drives an in-app rating prompt whose state lives in AppPrefs keys. maybeShowRateUs shows the
 * first dialog only when all of these hold: at least ten video starts are counted, negative
 * feedback is still allowed, no dialog is marked shown, the after-video flag is set, the app was
 * not upgraded, the device is not TV-like, and any maybe-later date is at least ten days old.
 * Answering no opens the help page in a web view. Answering yes leads to a second dialog whose
 * answers open the store, postpone, or decline. Every final answer clears the shown flag, and each
 * one except maybe later disables negative feedback.
 */
package app.device3

import analytics3.AppPrefs
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.config2.EnvConfig
import app.config5.DeviceType
import app.config5.TimeUtils
import m00.StringUtils

object RateUsPrompter {

    private fun isMaybeLaterDue()
    
            = daysItWasChosen() >= 10

    /**
     * A missing key falls back to the current time, about zero days, but shouldShowPrompt only
     * reaches this once the key exists.
     */
    private fun daysItWasChosen() : Int {
        val prefs = AppPrefs.preferences

        // an empty stored date never counts as due
        if (StringUtils.isNullOrEmpty(prefs.getString("maybe_later", TimeUtils.getISOTimestampMillis()))) return -1

        val dateMaybeLater = prefs.getString("maybe_later", TimeUtils.getISOTimestampMillis())
        // The stored ISO timestamp is parsed with this pattern; a date saved 12 days ago gives 12,
        // which passes the 10-day check in isMaybeLaterDue.
        return TimeUtils.getDaysSince(dateMaybeLater!!, "yyyy-MM-dd'T'HH:mm:ssZ").toInt()
    }

    private val shouldShowPrompt : Boolean
        get() {

            val videoStartCounter = AppPrefs.preferences.getInt("videoStartCounter", 0)

            // Short-circuit order means isMaybeLaterDue is consulted only when a maybe_later date
            // is stored.
            return !AppVersionUtils.isAppUpgraded() && isNegativeFeedbackAllowed && videoStartCounter >= 10 && (!AppPrefs.preferences.contains("maybe_later") || isMaybeLaterDue())
        }

    /**
     * Defaults to true, so feedback stays allowed until an answer disables it.
     */
    private val isNegativeFeedbackAllowed: Boolean
        get() = AppPrefs.preferences.getBoolean(
            "rateUsNegativeFeedback",
            true
        )

    private val isRateUsDialogShown: Boolean
        get() = AppPrefs.preferences.getBoolean("rateUsDialog", false)

    private fun disableNegativeFeedback() {
        val editor = AppPrefs.preferences.edit()
        editor.putBoolean("rateUsNegativeFeedback", false)
        editor.commit()
    }

    @JvmStatic
    fun setRateUsDialogShown(show: Boolean) {
        val editor = AppPrefs.preferences.edit()
        editor.putBoolean("rateUsDialog", show)
        editor.commit()
        // Clearing the shown flag also clears the after-video flag, so the next prompt waits until
        // a caller sets it again.
        if (!show) {
            setShouldShowDialogAfterVideo(false)
        }
    }

    @JvmStatic
    fun setShouldShowDialogAfterVideo(show: Boolean) {
        val editor = AppPrefs.preferences.edit()
        editor.putBoolean("shouldShowDialogAfterVideo", show)
        editor.commit()
    }

    private val shouldShowDialogAfterVideo: Boolean
        get() = AppPrefs.preferences.getBoolean("shouldShowDialogAfterVideo", false)

    private fun showFeedbackDialog(context: Context) {
        AlertDialog.Builder(context, R.style.NBCAlertDialogLight)
            .setCancelable(false)
            .setTitle("Rate Us!")
            .setMessage(context.resources.getString(R.string.rate_us_feedback_dialog_prompt))
            .setPositiveButton(
                context.resources.getString(R.string.rate_us_feedback_yes)
            ) { d, which -> onFeedbackYes(context, d, which) }
            .setNeutralButton(
                context.resources.getString(R.string.rate_us_feedback_nautral)
            ) { d, which -> onFeedbackNeutral(d, which) }
            .setNegativeButton(
                context.resources.getString(R.string.rate_us_feedback_no)
            ) { d, which -> onFeedbackNo(d, which) }.show()
    }

    private fun onFeedbackYes(context: Context, dialog: DialogInterface, which: Int) {
        StoreIntentHelper.openStore(context)
        disableNegativeFeedback()
        setRateUsDialogShown(false)
        dialog.dismiss()
    }

    private fun onFeedbackNeutral(dialog: DialogInterface, which: Int) {
        val editor = AppPrefs.preferences.edit()
        // Restarts the 10-day wait. setRateUsDialogShown commits through its own editor before
        // this editor commits.
        editor.putString("maybe_later", TimeUtils.getISOTimestampMillis())
        setRateUsDialogShown(false)
        editor.commit()
        dialog.cancel()
    }

    private fun onFeedbackNo(dialog: DialogInterface, which: Int) {
        disableNegativeFeedback()
        setRateUsDialogShown(false)
        dialog.cancel()
    }

    @JvmStatic
    fun maybeShowRateUs(context: Context) {
        // isRateUsDialogShown stays true from showRateUsDialog until a final answer, so a second
        // call while the dialogs are up shows nothing.
        if (shouldShowPrompt && !isRateUsDialogShown && shouldShowDialogAfterVideo && !DeviceType.getInstance().isTvLikeType) {
            showRateUsDialog(context)
        }
    }

    private fun showRateUsDialog(context: Context) {
        // block other attempts to show the rate us in app prompt until at least one choice is made
        setRateUsDialogShown(true)

        AlertDialog.Builder(context, R.style.NBCAlertDialogLight)
            .setCancelable(false)
            .setTitle("Rate Us!")
            .setMessage(
                context.resources.getString(
                    R.string.rate_us_dialog_prompt,
                    EnvConfig.getInstance().brandAppName
                )
            )
            .setPositiveButton(
                context.resources.getString(R.string.rate_us_yes)
            ) { d, which -> onRateUsYes(context, d, which) }
            .setNegativeButton(
                context.resources.getString(R.string.rate_us_no)
            ) { d, which -> onRateUsNo(context, d, which) }.show()
    }

    /**
     * Leaves the shown flag set; the feedback dialog's answers clear it.
     */
    private fun onRateUsYes(context: Context, dialog: DialogInterface, which: Int) {
        showFeedbackDialog(context)
        dialog.dismiss()
    }

    private fun onRateUsNo(context: Context, dialog: DialogInterface, which: Int) {
        disableNegativeFeedback()
        setRateUsDialogShown(false)
        dialog.cancel()

        // open help url
        val name = ComponentName(context, "com.cylara.commonui.activity.WebViewActivity")
        val intent = Intent()
        intent.component = name
        intent.putExtra("url", HelpUrlBuilder.buildHelpUrl(context))
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
