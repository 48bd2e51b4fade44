/*
 * Full-screen dialog that asks whether the viewer is still watching and reports the outcome
 * through onDismiss. Each way of closing it first sets selectedOption, and the one dismiss
 * listener passes that value on, so a close with no other choice reports NO. Analytics get a focus
 * event on creation and a select event for a button tap or a back press.
 */
package com.cylara.commonui.components.ui.player.live.stillwatching

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import resources.R
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData

@SuppressLint("InflateParams")
internal class StillWatchingDialog(
    context: Context,
    private val onDismiss: (UserOption) -> Unit,
    private val livePlayerData: LivePlayerData,
    private val analytics: LivePrineNix
) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    // Dialog waits for a manual dismiss action from user, otherwise, it considers automatically set option
    private var selectedOption = UserOption.NO

    init {
        setOnDismissListener { onDismiss.invoke(selectedOption) }

        val clickListener = View.OnClickListener {
            // Only the two buttons get this listener, and any view other than btnNo counts as YES.
            selectedOption = if (it.id == R.id.btnNo) UserOption.NO else UserOption.YES
            analytics.trackGuideProgramSelect(livePlayerData.currentGuideProgram, selectedOption.itemClickedName)
            dismiss()
        }
        val view = LayoutInflater.from(context).inflate(R.layout.still_watching_dialog, null)
        view.findViewById<AppCompatButton>(R.id.btnYes)!!.setOnClickListener(clickListener)
        view.findViewById<AppCompatButton>(R.id.btnNo)!!.setOnClickListener(clickListener)
        setContentView(view)
        analytics.trackGuideProgramFocus(livePlayerData.currentGuideProgram)
    }

    /**
     * Records the option without an analytics event and closes the dialog through Dialog.dismiss.
     */
    fun dismissWithOption(userOption: UserOption) {
        selectedOption = userOption
        super.dismiss()
    }

    /**
     * DISMISS is set before the superclass handles back, because that call is what closes the
     * dialog and fires the dismiss listener.
     */
    override fun onBackPressed() {
        analytics.trackGuideProgramSelect(livePlayerData.currentGuideProgram, UserOption.DISMISS.itemClickedName)
        selectedOption = UserOption.DISMISS
        super.onBackPressed()
    }
}
