package com.cylara.logic.model

import androidx.databinding.BaseObservable

/**
 * What a two-button dialog shows: title, message and the two button texts (a null text hides that
 * view), the background gradient (0 when none is given), and the callback its buttons call.
 */
class DialogModel @JvmOverloads constructor(
    val title: String?,
    val message: String?,
    val cancelButtonText: String?,
    val confirmButtonText: String?,
    val callback: DialogCallback?,
    val gradientStart: Int = 0,
    val gradientEnd: Int = 0
) : BaseObservable() {

    /** The dialog's button presses. */
    interface DialogCallback {
        fun nbcDialogCancelCallback()
        fun nbcDialogConfirmCallback()
    }
}
