/*
 * Shows a full-screen notification prompt from a NotificationDialogData that the caller passes
 * through createIntent. onCreate reads the data back under the same extra key and fills the logo,
 * headline, message and two buttons from its optional inputData, hiding or swapping views where
 * fields are null. The action button logs exit and sign-up analytics and opens the store intent.
 * The dismiss button logs a sign-up click and finishes the activity.
 */
package com.cylara.peacocknotificationmodal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.config5.MainThreadRunner
import app.device3.StoreIntentHelper
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import app.notification.FocusScaleListener
import app.notification.NotificationDialogData
import modalbinding.PeacockNotificationActivityBinding

class PeacockNotificationActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, peacockNotificationDialogFragmentData: NotificationDialogData): Intent {
            val intent = Intent(context, PeacockNotificationActivity::class.java)
            // The key must match the one onCreate passes to getSerializableExtra.
            intent.putExtra("KEY_NOTIFICATION_ARGS", peacockNotificationDialogFragmentData)
            return intent
        }
    }

    private class FocusListener : FocusScaleListener() {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            super.onFocusChange(view, hasFocus)
            Log2.debug("PeacockNotificationActivity", "[onFocusChangeListener] #onFocusChange hasFocus: %s", hasFocus)
        }
    }

    /**
     * One instance serves both buttons; it is attached at the end of onCreate.
     */
    private val focusListener = FocusListener()

    /**
     * This is logged from the dismiss button. When inputData or its dismissText is null, the label
     * sent is "No Thanks". A missing brand is sent as an empty string, while title and season stay
     * null.
     */
    private fun trackPrimaryClick(data: NotificationDialogData) {
        val inputAnalytics = data.inputAnalytics
        val brand = inputAnalytics?.brand ?: ""
        val title = inputAnalytics?.title
        val season = inputAnalytics?.seasonNumber
        val inputData = data.inputData
        val dismissText = if (inputData?.dismissText != null) inputData.dismissText else "No Thanks"
        AnalyticsTracker.logSignUpClick(this, dismissText, title, season, brand, null)
    }

    /**
     * This is logged from the action button before the store opens. It first sends an exit event
     * with the destination, shelf and position from inputAnalytics. It then sends a sign-up click
     * labelled with the call-to-action text, which is null when the button is hidden.
     */
    private fun trackSecondaryClick(data: NotificationDialogData) {
        val inputAnalytics = data.inputAnalytics
        val brand = inputAnalytics?.brand ?: ""
        val title = inputAnalytics?.title
        val season = inputAnalytics?.seasonNumber
        val inputData = data.inputData
        val callToAction = inputData?.callToAction
        val text = callToAction?.text
        val destination = inputAnalytics?.destination
        val destinationType = inputAnalytics?.destinationType
        val position = inputAnalytics?.position
        val shelf = inputAnalytics?.customShelfTitle
        AnalyticsTracker.logExitWithTitle(
            this,
            destination,
            destinationType,
            text,
            shelf,
            brand,
            position,
            null,
        )
        AnalyticsTracker.logSignUpClick(this, text, title, season, brand, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PeacockNotificationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the extra is missing or of another type, so the activity has to be
        // started with an intent built by createIntent.
        val data = intent.getSerializableExtra("KEY_NOTIFICATION_ARGS") as NotificationDialogData
        val inputData = data.inputData
        // Logo alt text
        val logoAltText = inputData?.logoAltText
        if (logoAltText != null) {
            binding.logoAltText.text = logoAltText
        }
        // Logo image
        val logo = inputData?.logo
        if (logo != null) {
            val imageLoader = ImageLoader.instance
            imageLoader.loadUrl(logo, binding.logo, ImageDimension.MEDIUM_LARGE)
        } else {
            // Show the alt text when there is no logo
            binding.logo.visibility = View.INVISIBLE
            binding.logoAltText.visibility = View.VISIBLE
        }
        // Headline
        val headline = inputData?.headline
        if (headline != null) {
            binding.headlineText.text = headline
        }
        // Message
        val message = inputData?.message
        if (message != null) {
            binding.messageText.text = message
        }
        // Action button
        val actionText = inputData?.callToAction?.text
        if (actionText != null) {
            binding.actionButton.text = actionText
        } else {
            // Without call-to-action text the button is gone, but its click listener is still
            // attached below.
            binding.actionButton.visibility = View.GONE
        }
        binding.actionButton.setOnClickListener {
            trackSecondaryClick(data)
            startActivity(StoreIntentHelper.getStoreIntent(this))
        }
        // Dismiss button
        val dismissText = inputData?.dismissText
        // Only a visible dismiss button asks for focus. It does so after a delay of 50 rather than
        // at once, so the request runs after onCreate has returned.
        if (dismissText != null) {
            binding.dismissButton.visibility = View.VISIBLE
            binding.dismissButton.text = dismissText
            // Give the dismiss button the initial focus
            MainThreadRunner.runOnMainThreadDelayed(50) { binding.dismissButton.requestFocus() }
        } else {
            binding.dismissButton.visibility = View.GONE
        }
        binding.dismissButton.setOnClickListener {
            trackPrimaryClick(data)
            finish()
        }
        binding.actionButton.onFocusChangeListener = focusListener
        binding.dismissButton.onFocusChangeListener = focusListener
    }
}
