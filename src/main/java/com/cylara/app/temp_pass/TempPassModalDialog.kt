/*
 * Shows a full-screen modal with two action buttons and an optional close icon, and reports the
 * user's choice to a FeedbackListener. Once the view exists, it sizes the window, applies the
 * background, wires the clicks, staggers the buttons into view and calls onAccept. Each click
 * staggers the buttons back out, then 250 ms later calls one listener method and dismisses. A back
 * press calls the listener's dismiss and closes without that animation.
 */
package com.cylara.app.temp_pass

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.feedback.FeedbackListener
import app.ui.feedback.TempPassBackgroundHelper
import app.res2.LayoutIds
import app.res2.StringResources
import res.StyleResources
import app.tvlink.LinkTvLayoutBinding

class TempPassModalDialog : DialogFragment() {

    private lateinit var binding: LinkTvLayoutBinding
    /**
     * Stays null until showWithListener sets it; every use is a safe call, so without a listener
     * no callbacks happen.
     */
    private var listener: FeedbackListener? = null

    /**
     * show only commits a fragment transaction, so the listener set right after it is in place
     * before onViewCreated calls onAccept.
     */
    fun showWithListener(fragmentManager: FragmentManager, listener: FeedbackListener) {
        show(fragmentManager, "TempPassModalDialogKey")
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResources.temp_pass_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A back press tells the listener through dismiss and then closes at once, skipping the
        // exit animation.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                listener?.dismiss()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.temp_pass_modal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Full-screen layout and window animation
        configureWindow()

        // Apply the temp pass background image
        TempPassBackgroundHelper.applyTempPassBackground(binding.backgroundImage)

        // Set up button click handlers
        binding.streamOnPeacock.setOnClickListener { onContinueClick(it) }
        binding.linkTvProvider.setOnClickListener { onProviderClick(it) }
        binding.closeIcon?.setOnClickListener { onCloseClick(it) }

        // Animate buttons in
        val buttons = collectButtons().toList()
        animateButtonsIn(buttons)

        // Set focus on primary button
        binding.streamOnPeacock.requestFocus()

        // Notify the listener
        listener?.onAccept()
    }

    private fun configureWindow() {
        // The safe calls make this do nothing when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = StyleResources.dialog_animation
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun collectButtons(): List<View> {
        // Yields two views, or three when the layout has a close icon; the list order sets each
        // view's animation delay.
        return listOfNotNull(
            binding.streamOnPeacock,
            binding.linkTvProvider,
            binding.closeIcon  // Add close button to animations (the TV layout may have none)
        )
    }

    private fun animateButtonsIn(viewList: List<View>) {
        viewList.forEachIndexed { index, view ->
            binding.root.post {
                animateViewIn(view, index)
            }
        }
    }

    private fun animateViewIn(view: View, index: Int) {
        // Each view starts 80 px below its place and rises 80 px back to zero offset. Delays are
        // 200 ms plus 30 ms per index: views 0, 1 and 2 start at 200, 230 and 260 ms, and with 150
        // ms each the last one settles at 410 ms.
        val startingYPosition = 80f
        view.translationY = startingYPosition
        view
            .animate()
            .alpha(1f)
            .translationYBy(-1f * startingYPosition)
            .setDuration(150)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(index * 30L + 200L)
            .start()
    }

    private fun animateButtonsOut(viewList: List<View>) {
        viewList.forEachIndexed { index, view -> 
            binding.root.post {
                animateViewOut(view, index)
            }
        }
    }

    private fun animateViewOut(view: View, index: Int) {
        // Reverses the entry: each view fades out and drops 80 px with delays of 0, 30 and 60 ms,
        // so three views finish by 210 ms, before the 250 ms dismissal in the click handlers.
        view
            .animate()
            .alpha(0f)
            .setDuration(150)
            .translationYBy(80f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(index * 30L)
            .start()
    }

    private fun onContinueClick(view: View) {
        animateButtonsOut(collectButtons())
        view.postDelayed({
            // The fragment may be detached during the 250 ms wait, and getString needs a context,
            // so the callback stops here.
            if (!isAdded) return@postDelayed
            listener?.showTitle(getString(StringResources.temp_pass_continue_to_peacock_analytics))
            dismissAllowingStateLoss()
        }, 250)
    }

    private fun onProviderClick(view: View) {
        animateButtonsOut(collectButtons())
        view.postDelayed({
            if (!isAdded) return@postDelayed
            listener?.showMessage(getString(StringResources.temp_pass_link_tv_provider_analytics))
            dismissAllowingStateLoss()
        }, 250)
    }

    private fun onCloseClick(view: View) {
        animateButtonsOut(collectButtons())
        view.postDelayed({
            listener?.dismiss()
            dismissAllowingStateLoss()
        }, 250)
    }

    companion object {
        fun newInstance() = TempPassModalDialog()
    }
}
