/*
 * Shows a full-screen dialog that counts down to a live event, using an UpcomingModalInput
 * parcelled into the fragment arguments. onCreate reads the input, onCreateView binds it to the
 * layout, and onViewCreated wires the buttons, plays a staggered entrance and starts a one-second
 * countdown. Each tick rewrites the day, hour and minute fields and, when minutes change, the
 * accessibility description. Each button plays the exit animation and then, after delays, notifies
 * the listener and dismisses. Countdown completion notifies the listener and dismisses too.
 */
package com.cylara.upcoming_live_modal

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import accessibility.AccessibilityBindings
import com.cylara.countdown_timer.CountdownCallback
import com.cylara.countdown_timer.LifecycleAwareCountdown
import app.logging.Log2
import com.cylara.upcoming_live_modal.databinding.UpcomingLiveModalBinding
import app.resources19.UpcomingModalInput
import java.util.concurrent.TimeUnit

private const val UPCOMING_LIVE_MODAL_TAG = "UpcomingLiveModalDialogKey"
private const val UPCOMING_LIVE_MODAL_INPUT_KEY = "UpcomingLiveModalInput"

class UpcomingLiveModalDialog : DialogFragment(), CountdownCallback {

    private lateinit var dialogBinding: UpcomingLiveModalBinding
    private lateinit var input: UpcomingModalInput
    /**
     * Held only in memory and null until showDialog assigns it, so every call through it is
     * null-safe.
     */
    private var listener: UpcomingLiveModalListener? = null
    /**
     * Kept so that startCountdown can cancel a running countdown before it replaces it.
     */
    private var countdown: LifecycleAwareCountdown? = null
    fun showDialog(fragmentManager: FragmentManager, listener: UpcomingLiveModalListener) {
        // show only commits the transaction, which runs later, so the listener assigned next is
        // already set when onViewCreated calls onDialogShown.
        show(fragmentManager, UPCOMING_LIVE_MODAL_TAG)
        this.listener = listener
    }

    override fun onComplete() {
        Log2.debug("UpcomingLiveModalDialog", "[onComplete]")
        // Completion timeline: onCountdownComplete fires 250 ms after this call, and the dismissal
        // follows 500 ms later, at 750 ms.
        dialogBinding.root.postDelayed({ dismissAfterCompletion(this) }, 250)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.upcoming_live_dialog_style)
        // error throws IllegalStateException, so the dialog must be created with arguments that
        // hold the input, as newInstance does.
        input = arguments?.getParcelable(UPCOMING_LIVE_MODAL_INPUT_KEY)
            ?: error("upcoming live dialog Input must not be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.upcoming_live_modal, container, false)
        dialogBinding.setModel(input)

        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()

        // listOfNotNull drops closeButton when the layout has none. The list order sets each
        // view's stagger index for both animations.
        val views = listOfNotNull(
            dialogBinding.closeButton,
            dialogBinding.timerGroup,
            dialogBinding.content,
            dialogBinding.ctaButton,
            dialogBinding.dismissButton
        )

        dialogBinding.ctaButton.setOnClickListener { onCtaClicked(this, views, it) }
        dialogBinding.ctaButton.requestFocus()
        dialogBinding.dismissButton.setOnClickListener { onDismissClicked(this, views, it) }
        if (dialogBinding.closeButton != null) {
            dialogBinding.closeButton.setOnClickListener { onCloseClicked(this, views, it) }
        }

        animateViewsIn(views.toList())
        startCountdown()
        this.listener?.onDialogShown()
    }

    override fun onTick(msUntilFinished: Long) {
        // The autoplay delay is removed from the remaining time, and one minute is added so the
        // display rounds up to the started minute. For example, with a 10 s autoplay and 3,735,000
        // ms left: 3,735,000 − 10,000 + 60,000 = 3,785,000 ms, which is 3785 s and 63 min, shown
        // as 0 days, 01 hours and 03 minutes.
        val totalMillis = msUntilFinished - input.autoplayLiveAfterMs + TimeUnit.MINUTES.toMillis(1)
        val days = totalMillis / DateUtils.DAY_IN_MILLIS
        val totalSeconds = totalMillis / DateUtils.SECOND_IN_MILLIS
        val totalMinutes = totalSeconds / 60
        // Days are shown separately, so hours wrap at 24 and minutes at 60. mod keeps both results
        // non-negative.
        val hours = (totalMinutes / 60).mod(24L)
        val minutes = totalMinutes.mod(60L)

        updateCountdownText(dialogBinding, minutes = minutes, days = days, hours = hours)
        dialogBinding.daysValue.text = days.padTwoDigits()
        dialogBinding.hoursValue.text = hours.padTwoDigits()
        dialogBinding.minutesValue.text = minutes.padTwoDigits()
        if (totalSeconds + input.autoplayLiveAfterSeconds <= 0) {
            onComplete()
        }
    }

    private fun updateCountdownText(binding: UpcomingLiveModalBinding, minutes: Long, days: Long, hours: Long) {
        // Runs before the minute field is rewritten, so the description is rebuilt and announced
        // only when the displayed minutes change, not on every one-second tick.
        if (binding.minutesValue.text != minutes.padTwoDigits()) {
            binding.setDescription(
                buildCountdownDescription(
                    days = days,
                    hours = hours,
                    minutes = minutes
                )
            )

            // Announces only while the timer group holds accessibility focus.
            val minutesOverlay = binding.timerGroup.takeIf { it.isAccessibilityFocused }
            minutesOverlay?.let { AccessibilityBindings.announceForAccessibility(it, binding.getDescription()) }
        }
    }

    private fun buildCountdownDescription(days: Long, hours: Long, minutes: Long): String? {
        // Returns null once the fragment has no context.
        return context?.getString(
            R.string.countdown_timer_content_description,
            days.toString(),
            hours.toString(),
            minutes.toString()
        )
    }

    private fun animateViewsIn(views: List<View>) {
        // Each animation is posted to the root so that it starts after layout.
        views.forEachIndexed { index, view ->
            dialogBinding.root.post { animateViewIn(view, index) }
        }
    }

    private fun animateViewIn(view: View, index: Int) {
        // The view starts 80 px low and slides up by 80 to rest. The delay staggers by 30 ms per
        // index: index 0 starts at 200 ms and index 4 at 320 ms.
        view.translationY = 80f
        view.animate()
            .alpha(1f)
            .translationYBy(-80f)
            .setDuration(150)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(200 + (30 * index).toLong())
            .start()
    }

    private fun animateViewsOut(views: List<View>) {
        views.forEachIndexed { index, view ->
            dialogBinding.root.post { animateViewOut(view, index) }
        }
    }

    private fun animateViewOut(view: View, index: Int) {
        // There is no base delay here. The fifth view starts at 120 ms and ends at 270 ms, just
        // after the 250 ms button callbacks fire.
        view.animate()
            .alpha(0f)
            .setDuration(150)
            .translationYBy(80f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(30 * index.toLong())
            .start()
    }

    private fun dismissAfterCompletion(dialog: UpcomingLiveModalDialog) {
        dialog.listener?.onCountdownComplete()
        dialog.dialogBinding.root.postDelayed({ dismissDialog(dialog) }, 500)
    }

    private fun dismissDialog(dialog: UpcomingLiveModalDialog) {
        dialog.dismiss()
    }

    private fun onCtaClicked(dialog: UpcomingLiveModalDialog, viewsToAnimate: List<View>, view: View) {
        dialog.animateViewsOut(viewsToAnimate)
        // CTA timeline: the exit animation starts at 0, onPrimaryAction fires at 250 ms and the
        // dismissal comes at 750 ms.
        view.postDelayed({ finishAfterCta(dialog, view) }, 250)
    }
    private fun finishAfterCta(dialog: UpcomingLiveModalDialog, view: View) {
        dialog.listener?.onPrimaryAction()
        view.postDelayed({ dismissAfterCta(dialog) }, 500)
    }

    private fun dismissAfterCta(dialog: UpcomingLiveModalDialog) {
        dialog.dismiss()
    }
    private fun onDismissClicked(dialog: UpcomingLiveModalDialog, viewsToAnimate: List<View>, view: View) {
        dialog.animateViewsOut(viewsToAnimate)
        // Unlike the CTA path, the dismissal here follows the listener's dismiss immediately.
        view.postDelayed({ finishAfterDismiss(dialog) }, 250)
    }
    private fun finishAfterDismiss(dialog: UpcomingLiveModalDialog) {
        dialog.listener?.dismiss()
        dialog.dismiss()
    }

    /**
     * The close button notifies no listener method; it only animates out and dismisses.
     */
    private fun onCloseClicked(dialog: UpcomingLiveModalDialog, viewsToAnimate: List<View>, view: View) {
        dialog.animateViewsOut(viewsToAnimate)
        view.postDelayed({ dismissAfterClose(dialog) }, 250)
    }

    private fun dismissAfterClose(dialog: UpcomingLiveModalDialog) {
        dialog.dismiss()
    }

    private fun configureWindow() {
        dialog?.window?.attributes?.run {
            windowAnimations = R.style.favorite_dialog_animation
        }
        // Stretches the dialog window to fill the screen. It needs the window, which exists by
        // onViewCreated.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun startCountdown() {
        countdown?.apply {
            cancel()
        }
        val countdown = LifecycleAwareCountdown(
            input.totalDurationMs(),
            1000,
            this
        )
        countdown.start()
        this.countdown = countdown
    }

    companion object {
        /**
         * Puts the input into arguments, which onCreate requires. Arguments survive fragment
         * recreation.
         */
        fun newInstance(input: UpcomingModalInput): UpcomingLiveModalDialog {
            return UpcomingLiveModalDialog().apply {
                arguments = bundleOf(UPCOMING_LIVE_MODAL_INPUT_KEY to input)
            }
        }
    }

}

/**
 * For example, 3,600,000 + 10,000 gives a 3,610,000 ms countdown.
 */
private fun UpcomingModalInput.totalDurationMs() = stopAtMs + autoplayLiveAfterMs
/**
 * For example, 7 becomes "07" and 12 stays "12".
 */
private fun Long.padTwoDigits(): String = if (this < 10) "0$this" else toString()
