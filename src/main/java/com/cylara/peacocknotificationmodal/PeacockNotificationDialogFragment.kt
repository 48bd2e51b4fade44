/*
 * Shows the same notification prompt as a modal DialogFragment, with a hero image chosen by
 * orientation. create stores the data as a serializable argument; onViewCreated reads it back,
 * binds the layout and fills the hero image, logo, headline, message and buttons. When there is no
 * image URL or the image fails to load, it falls back to a bundled placeholder. The action button
 * logs exit and sign-up events and opens the store, and the close button logs a click labelled
 * Close and dismisses. On a configuration change, the dialog hands its data to a listening host
 * activity and dismisses itself.
 */
package com.cylara.peacocknotificationmodal

import com.bumptech.glide.request.target.Target as ImageTarget
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsTracker
import app.device3.StoreIntentHelper
import app.images.ImageDimension
import app.images.ImageLoader
import app.notification.NotificationDialogData
import app.notification.NotificationDialogListener
import app.resources8.DrawableIds
import res.LayoutIds
import res.StyleIds
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import modalbinding.PeacockNotificationDialogBinding
import com.bumptech.glide.load.DataSource as DataSource2

class PeacockNotificationDialogFragment : DialogFragment(LayoutIds.peacock_notification_dialog_fragment) {

    companion object {
        fun create(peacockNotificationDialogFragmentData: NotificationDialogData): PeacockNotificationDialogFragment {
            val fragment = PeacockNotificationDialogFragment()
            val args = Bundle()
            args.putSerializable("KEY_NOTIFICATION_ARGS", peacockNotificationDialogFragmentData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is set only when the host context implements NotificationDialogListener. Otherwise it
     * stays null, and configuration changes just dismiss the dialog.
     */
    private var listener: NotificationDialogListener? = null

    private fun trackCloseClick(data: NotificationDialogData) {
        val inputAnalytics = data.inputAnalytics
        val brand = inputAnalytics?.brand ?: ""
        val title = inputAnalytics?.title
        val season = inputAnalytics?.seasonNumber
        // The label is always Close. A missing brand becomes an empty string, while title and
        // season pass through as null.
        AnalyticsTracker.logSignUpClick(requireContext(), "Close", title, season, brand, null)
    }

    private fun trackActionClick(data: NotificationDialogData) {
        val inputAnalytics = data.inputAnalytics
        val brand = inputAnalytics?.brand ?: ""
        val title = inputAnalytics?.title
        val season = inputAnalytics?.seasonNumber
        val callToAction = data.inputData?.callToAction
        val text = callToAction?.text
        val destination = inputAnalytics?.destination
        val destinationType = inputAnalytics?.destinationType
        val position = inputAnalytics?.position
        val shelf = inputAnalytics?.customShelfTitle
        // Each action click sends two events. The first is an exit event carrying destination,
        // destination type, shelf title and position. The second is a sign-up click with the
        // call-to-action text.
        AnalyticsTracker.logExitWithTitle(
            requireContext(),
            destination,
            destinationType,
            text,
            shelf,
            brand,
            position,
            null,
        )
        AnalyticsTracker.logSignUpClick(requireContext(), text, title, season, brand, null)
    }

    /**
     * This runs both when no hero URL is given and from ImageLoadListener when loading fails, so
     * both paths show the same bundled drawable.
     */
    fun applyPlaceholderImage(binding: PeacockNotificationDialogBinding) {
        binding.heroImage.setImageDrawable(ResourcesCompat.getDrawable(binding.root.resources, DrawableIds.bird_black, null))
    }

    // Falls back to the placeholder image when the hero image fails to load
    class ImageLoadListener(private val binding: PeacockNotificationDialogBinding, private val fragment: PeacockNotificationDialogFragment) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean): Boolean {
            fragment.applyPlaceholderImage(binding)
            binding.imageOverlay.visibility = View.VISIBLE
            // Returning true tells Glide the failure is handled, so Glide does not apply its own
            // error handling to the target over the placeholder.
            return true
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>, dataSource: DataSource2, isFirstResource: Boolean): Boolean {
            binding.imageOverlay.visibility = View.VISIBLE
            // Returning false lets Glide put the loaded drawable into the hero view as usual. The
            // overlay is shown on both success and failure.
            return false
        }
    }

    /**
     * The orientation is read from the system Resources, not from this fragment's context.
     */
    fun isLandscape(): Boolean {
        return Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationDialogListener) {
            listener = context
        }
    }

    /**
     * The hero image is picked by orientation only once, in onViewCreated. So instead of re-laying
     * out, the data goes back to the host if it listens, and this dialog closes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        listener?.let {
            val data = requireArguments().get("KEY_NOTIFICATION_ARGS") as NotificationDialogData
            it.onNotificationData(data)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog title. setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, StyleIds.Modal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        require(arguments != null)
        val data = requireArguments().get("KEY_NOTIFICATION_ARGS") as NotificationDialogData
        val binding = PeacockNotificationDialogBinding.bind(view)
        val isLandscape = isLandscape()
        // Hero image
        val inputData = data.inputData
        // For example, in landscape, data with only portraitImage gets a null URL here and shows
        // the placeholder.
        val profileUrl = if (isLandscape) inputData?.landscapeImage else inputData?.portraitImage
        if (profileUrl != null) {
            val imageLoader = ImageLoader
            imageLoader.loadWithListener(
                profileUrl,
                binding.heroImage,
                null,
                ImageLoadListener(binding, this),
                ImageDimension.MEDIUM_LARGE,
            )
        } else {
            // Fall back to the placeholder image
            applyPlaceholderImage(binding)
            binding.imageOverlay.visibility = View.VISIBLE
        }
        // Logo alt text
        val logoAltText = inputData?.logoAltText
        if (logoAltText != null) {
            binding.logoAltText.text = logoAltText
        }
        // Logo
        val logo = inputData?.logo
        if (logo != null) {
            val imageLoader = ImageLoader
            imageLoader.loadUrl(logo, binding.logo, ImageDimension.MEDIUM)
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
        // Action
        val actionText = inputData?.callToAction?.text
        if (actionText != null) {
            binding.actionButton.text = actionText
        } else {
            binding.actionButton.visibility = View.GONE
        }
        // Turning off horizontal scrolling lets long call-to-action text wrap onto more lines
        // instead of staying on one.
        binding.actionButton.setHorizontallyScrolling(false)
        binding.actionButton.setOnClickListener {
            trackActionClick(data)
            val storeIntent = StoreIntentHelper.getStoreIntent(requireContext())
            requireActivity().startActivity(storeIntent)
        }
        // Close
        binding.closeButton.setOnClickListener {
            trackCloseClick(data)
            dismiss()
        }
    }
}
