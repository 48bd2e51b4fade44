/*
 * Lets a developer pick a TempPass option from a fixed list and either store it as an override in
 * shared preferences or ask the cloud path auth manager to reset it. onCreateView fills the
 * spinner, preselects the saved override or the NONE entry, and wires the click handlers. Saving
 * writes or removes the "debugTempPassId" preference and closes the dialog. Resetting runs in the
 * view's lifecycle coroutine and shows the returned HTTP code in a snackbar. The NONE label text
 * is shared by the list, the save check and the reset check, so all three must match.
 */
package com.cylara.commonui.components.ui.devsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding5.DebugTempPassDialogBinding
import analytics3.AppPrefs
import com.google.android.material.snackbar.Snackbar
import com.cylara.cloudpathwrapper.CloudPathManager
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugTempPassDialog : DialogFragment() {

    /**
     * Set in onCreateView; every handler reads it, so none may run before the view exists.
     */
    private lateinit var binding: DebugTempPassDialogBinding

    companion object

    private fun onSaveClicked(view: View) {
        // Choosing NONE removes the key instead of storing the label, so the contains() check in
        // onCreateView finds no override next time.
        if (binding.bypassSpinner.selectedItem.toString() == "NONE / Do not override") {
            AppPrefs.getPreferences().edit().remove("debugTempPassId").apply()
        } else {
            val editor = AppPrefs.getPreferences().edit()
            editor.putString("debugTempPassId", binding.bypassSpinner.selectedItem.toString())
                .apply()
        }
        Snackbar.make(binding.root, "Option saved successfully.", Snackbar.LENGTH_SHORT).show()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onResetClicked(view: View) {
        resetSelectedOption()
    }

    private fun resetSelectedOption() {
        // The button is disabled so a second reset cannot start mid-request; both the early return
        // and the result path turn it back on.
        binding.playButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val option = binding.bypassSpinner.selectedItem.toString()
            if (option == "NONE / Do not override") {
                binding.playButton.isEnabled = true
                // NONE is not a real pass, so no reset request is sent.
                return@launch
            }
            val code = CloudPathManager.getInstance().authManager.resetTempPass(option)
            withContext(Dispatchers.Main) {
                binding.playButton.isEnabled = true
                // Only 201 Created counts as success; any other code, such as 200, is shown raw in
                // the snackbar.
                if (code == HttpURLConnection.HTTP_CREATED) {
                    Snackbar.make(
                        binding.root,
                        "$option reset successfully.",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    Snackbar.make(
                        binding.root,
                        "$option reset return code: $code",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DebugTempPassDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // The first entry means no override; the other labels are stored unchanged as the
        // preference value.
        val options = arrayOf<String>(
            "NONE / Do not override",
            "TempPass-OneApp-1min",
            "TempPass-OneApp-2min",
            "TempPass-OneApp-5min",
            "TempPass-OneApp-10min",
            "TempPass-OneApp-15min",
            "TempPass-OneApp-20min",
            "TempPass-OneApp-25min",
            "TempPass-OneApp-30min"
        )

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, options
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.bypassSpinner.adapter = adapter
        // This default selection is replaced below when a saved override exists.
        binding.bypassSpinner.setSelection(options.indexOf("NONE / Do not override"))

        // Check for existing TempPass Setting
        if (AppPrefs.getPreferences().contains("debugTempPassId")) {
            // indexOf turns the saved label back into a spinner position; the NONE default applies
            // only if getString finds no value.
            binding.bypassSpinner.setSelection(
                options.indexOf(
                    AppPrefs.getPreferences().getString(
                        "debugTempPassId",
                        "NONE / Do not override"
                    )
                )
            )
        }
        binding.cancelButton.setOnClickListener { onSaveClicked(it) }
        binding.logoImage.setOnClickListener { onCancelClicked(it) }
        binding.playButton.setOnClickListener { onResetClicked(it) }
        return view
    }
}
