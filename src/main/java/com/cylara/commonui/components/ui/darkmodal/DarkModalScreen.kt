/*
 * Shows a modal screen whose content arrives as JSON in the launching intent's extras. onCreate
 * parses that JSON into content before inflating the layout, so the binding receives the parsed
 * value. Pressing back runs the normal back handling and then starts the activity class from
 * NavigationManager with clear-top and an "exit" extra.
 */
package com.cylara.commonui.components.ui.darkmodal

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import app.binding5.InfoPanelBinding
import app.core.manager.NavigationManager
import resources.ResourceIds
import com.google.gson.Gson
import com.cylara.logic.model.DarkModalData

@StabilityInferred(parameters = 0)
open class DarkModalScreen : AppCompatActivity() {

    private var content : DarkModalData? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        loadDarkModalContent()

        val binding = DataBindingUtil.setContentView<InfoPanelBinding>(
            this,
            ResourceIds.activity_dark_modal_screen
        )


        binding.item = this.content
    }

    override fun onBackPressed() {
        super.onBackPressed()
        launchHome()
    }

    private fun launchHome() {
        val intent = Intent(this, NavigationManager.getInstance().classProvider.featureIntentBuilder)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("exit", true)
        startActivity(intent)
    }

    private fun loadDarkModalContent() {
        val gson   = Gson()
        val bundle = this.intent.extras
        // If the extras bundle or the key is missing, Gson receives null and returns null, so
        // content stays null and the binding gets null.
        this.content   = gson.fromJson(bundle?.getString("dark_model_content"), DarkModalData::class.java)
    }

    companion object

}
