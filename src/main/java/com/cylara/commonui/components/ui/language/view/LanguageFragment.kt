/*
 * Lets the user switch the app language between English and Spanish with two radio buttons, and
 * asks for confirmation in a dialog before any switch. Click listeners are attached in
 * onCreateView and open the dialog only when the tapped button differs from the language the view
 * model reports. The dialog's callbacks either reset the radio group on cancel or pass the chosen
 * code to the view model on confirm. onViewCreated restyles the toolbar, bottom navigation and
 * status bar when the host is MainActivity.
 */
package com.cylara.commonui.components.ui.language.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding5.LanguageBinding
import app.device3.WindowUtils
import app.resources3.ColorIds
import resources.ResourceIds
import app.resources3.StringResources
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.commonui.dialog.NBCDialog
import com.cylara.logic.model.DialogModel

class LanguageFragment : BaseBindingFragment<LanguageBinding, LanguageViewModel>() {
    /**
     * Holds the most recently shown dialog so its callbacks can dismiss it; each new dialog
     * replaces it.
     */
    private var dialog: NBCDialog? = null
    override fun getLayoutRes(): Int {
        return ResourceIds.language_fragment
    }

    override fun getViewModelClass(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }

    override fun setUpViews() {
        // Do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The listeners read binding, so they can only be attached after super.onCreateView has
        // returned.
        bindClickListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showLanguageConfirmDialog(language: String) {
        // Any code other than "en" gets the Spanish title; for example, "es" selects
        // change_language_to_spanish.
        val title =
            if (language == "en") resources.getString(StringResources.change_language_to_english)
            else resources.getString(StringResources.change_language_to_spanish)
        val cancelButtonText = resources.getString(StringResources.button_title_cancel)
        val okButtonText = resources.getString(StringResources.button_title_confirm_change)
        val dialogModel = buildDialog(title, cancelButtonText, okButtonText, language)
        // Each call builds a new dialog and overwrites the field, so dismissDialog can no longer
        // reach an earlier dialog.
        dialog = NBCDialog(dialogModel)
        dialog?.show(childFragmentManager, "language dialog key")
    }

    /**
     * The callback captures the requested code, so confirming stores the same value that chose the
     * dialog title.
     */
    private fun createDialogCallback(language: String) =
        object : DialogModel.DialogCallback {
            override fun nbcDialogCancelCallback() {
                // Tapping a radio button has already checked it, so cancelling must re-check the
                // button for the language the view model still reports.
                updateRadioSelection()
                dismissDialog()
            }

            override fun nbcDialogConfirmCallback() {
                // Order matters: tracking and storing use the new code before the screen is
                // closed at the end.
                applyLanguage(language)
                storeLanguage(language)
                dismissDialog()
                clearLanguagePreference()
            }
        }

    private fun buildDialog(
        title: String,
        cancelText: String,
        confirmText: String,
        language: String,
    ) = DialogModel(
        title,
        resources.getString(StringResources.change_language_message),
        cancelText,
        confirmText,
        createDialogCallback(language))

    private fun updateRadioSelection() {
        // There are only two buttons, so every non-English state checks the second one.
        if (viewModel.isEnglish()) {
            binding.firstRadioButton.isChecked = true
        } else {
            binding.secondRadioButton.isChecked = true
        }
    }

    private fun clearLanguagePreference() {
        viewModel.close()
    }

    private fun storeLanguage(language: String) {
        viewModel.updateLanguage(language)
    }

    private fun bindClickListeners() {
        binding.firstRadioButton.setOnClickListener {
            // Tapping the language that is already active does nothing; for example, with English
            // active, tapping the first button opens no dialog.
            if (!viewModel.isEnglish()) {
                showLanguageConfirmDialog("en")
            }
        }

        binding.secondRadioButton.setOnClickListener {
            if (viewModel.isEnglish()) {
                showLanguageConfirmDialog("es")
            }
        }
    }

    private fun configureToolbar() {
        // Only a MainActivity host is restyled; any other activity, or none, makes this expression
        // null, and the apply block is skipped.
        when (val currentActivity = activity) {
            is MainActivity -> currentActivity
            else -> null
        }?.apply {
            setToolbarScrollable(true)
            // One color resource id is used for both the toolbar and the status bar, while the
            // bottom navigation gets a color int resolved through ContextCompat, which needs an
            // attached context.
            val backgroundColor = ColorIds.bonanza_dark_gray_background
            setToolbarBackground(backgroundColor)
            setBottomNavigationBackgroundColor(
                ContextCompat.getColor(requireContext(), ColorIds.bottom_nav_black)
            )
            setupHomeUpNavigation()
            WindowUtils.setStatusBarColorRes(this, false, backgroundColor)
        }
    }

    /**
     * Only forwards the code to viewModel.trackLanguage; the confirm callback runs it before
     * storeLanguage.
     */
    private fun applyLanguage(language: String) {
        viewModel.trackLanguage(language)
    }
}
