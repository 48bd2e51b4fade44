/*
 * Provides a debug-alert entry point whose body does nothing, plus private helpers that find the
 * Activity behind a Context and show a titled dialog with a single Close button.
 */
package com.cylara.cpc.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

fun showDebugAlert(
        context: Context?,
        message: String
) {
    // Intentionally a no-op: no debug alert is shown.
}

private fun getActivity(
    context: Context?
): Activity? {
    // Unwraps ContextWrapper layers through baseContext until it reaches an Activity; a null
    // context, or one that is not a wrapper, gives null.
    if (context == null) {
        return null
    }
    else if (context is ContextWrapper) {
        return if (context is Activity) {
            context
        } else getActivity(context.baseContext)
    }
    return null
}

private fun showAlertDialog(
    activity: Activity,
    message: String
) {
    // setCancelable(false) blocks dismissal by back press or outside tap, so Close is the only way
    // out.
    val dialog = AlertDialog.Builder(activity)
        .setCancelable(false)
        .setTitle("Debug Dialog")
        .setMessage(message)
        .setNeutralButton("Close", ::onCloseClicked)

    dialog.show()
}

private fun onCloseClicked(
    di: DialogInterface,
    i: Int)
{
    di.cancel()
}
