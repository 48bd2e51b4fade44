/*
 * Shows a modal whose content arrives as JSON in the "dark_model_content" extra: onCreate parses
 * it into DarkModalData, then sets the layout and binds it. Leaving with Back starts
 * DeepLinkActivity with an exit extra and CLEAR_TOP, then finishes.
 */
package com.cylara.nbctvapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import app.logging.Log2
import com.cylara.logic.model.DarkModalData
import app.databinding2.CopyBlockBindingBase
import com.nbcu.tve.bravotv.androidtv.R

class DarkModalScreen : AppCompatActivity() {

    companion object {

    }

    private var modalContent: DarkModalData? = null

    public fun exitApp() {
        val intent = Intent(applicationContext, DeepLinkActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("exit", true)
        Log2.debug("DarkModalScreen", "[exitApp] #appConfig; intent: %s", intent)
        startActivity(intent)
        finish()
    }

    protected fun loadContent() {
        val gson = Gson()
        // Missing extras give a null string, which Gson's fromJson turns into null, so the binding
        // then receives null content.
        modalContent = gson.fromJson(intent?.extras?.getString("dark_model_content"), DarkModalData::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadContent()
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_dark_modal_screen) as CopyBlockBindingBase

        binding.setCopyBlock(modalContent)
    }
}
