/*
 * Shows the still-watching dialog for the fragment held by a weak reference and closes it on its
 * own after autoCloseTimeoutInMs. showDialog needs both the fragment and its context and returns
 * false, showing nothing, when either is missing. The dialog is created and shown, then a timer on
 * uiScheduler starts; a close by the user disposes the timer, and a timer that fires first
 * dismisses a still-showing dialog with NO. autoCloseSubscription holds one timer at a time, and
 * scheduling a new one disposes the old.
 */
package com.cylara.commonui.components.ui.player.live.stillwatching

import android.content.Context
import androidx.fragment.app.Fragment
import app.logging.Log2
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

private const val TAG = "StillWatchingDialogCtrl"

internal class StillWatchingDialogControllerImpl(
    private val fragmentRef: WeakReference<Fragment>,
    private val autoCloseTimeoutInMs: Long,
    private val uiScheduler: Scheduler,
    private val livePlayerData: LivePlayerData,
    private val analytics:LivePrineNix
) : StillWatchingDialogController {

    private var autoCloseSubscription: Disposable? = null

    init {
        Log2.warn(TAG, "<init> #stillwatching; fragment: %s", fragmentRef.get())
    }

    /**
     * Attempts to schedule auto-close: hides the dialog with "NO USER OPTION" after [autoCloseTimeoutInMs]
     */
    private fun scheduleAutoClose(dialog: StillWatchingDialog) {
        Log2.debug(TAG, "[scheduleAutoClose] #stillwatching; 60 seconds; dialog: %s", dialog)
        autoCloseSubscription?.dispose()

        autoCloseSubscription = Single.timer(autoCloseTimeoutInMs, TimeUnit.MILLISECONDS, uiScheduler).subscribe {
            val isShowing = dialog.isShowing
            Log2.verbose(TAG, "[performAutoClose] #stillwatching; isShowing: %s, dialog: %s", isShowing, dialog)
            // Only a dialog still on screen is dismissed, with NO as the reported option.
            if (isShowing) dialog.dismissWithOption(UserOption.NO)
        }

    }

    private fun createDialog(context: Context, onDismiss: (UserOption) -> Unit) = StillWatchingDialog(context, onDismiss,livePlayerData, analytics).also { it.show() }

    override fun showDialog(onDismiss: (UserOption) -> Unit): Boolean {
        val fragment = fragmentRef.get() ?: return false
            .also { Log2.trace(TAG, "[showDialog] #stillwatching; rejected (fragment is null)") }
        Log2.debug(TAG, "[showDialog] #stillwatching; fragment: %s", fragment)

        val context = fragment.context ?: return false
            .also { Log2.trace(TAG, "[showDialog] #stillwatching; rejected (context is null)") }

        val dialog = createDialog(context) {
            // Disposing the timer first means a choice the user made is not followed by an
            // auto-close.
            autoCloseSubscription?.dispose()
            onDismiss.invoke(it)
        }

        scheduleAutoClose(dialog)

        return true
    }
}
