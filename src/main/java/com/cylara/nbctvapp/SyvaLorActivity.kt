/*
 * Screen whose buttons call the access enabler of the current auth manager: each click handler
 * logs, then asks for the selected provider, sets a fixed requestor ID or checks authentication.
 * The enabler is looked up again through CloudPathManager on every click and is never cached here.
 */
package com.cylara.nbctvapp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cylara.accessenabler_ftv.SyvaLorFireTVSSO
import accessproxy.AccessEnablerApi
import com.cylara.cloudpathwrapper.CloudPathManager
import app.logging.Log2
import com.nbcu.tve.bravotv.androidtv.R

class SyvaLorActivity : AppCompatActivity() {

    /**
     * The cast throws ClassCastException if the auth service is not an SyvaLorFireTVSSO.
     */
    private fun getSsoProvider(): SyvaLorFireTVSSO {
        return CloudPathManager.getInstance().playbackAuthController.getAuthManager() as SyvaLorFireTVSSO
    }

    private fun accessEnabler(): AccessEnablerApi {
        // The !! throws NullPointerException when the provider has no enabler yet, so a click at
        // that point crashes the screen.
        return getSsoProvider().accessEnabler!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adobe_pass)
    }

    /**
     * The View parameter fits the signature Android requires for handlers named in a layout's
     * onClick attribute.
     */
    fun onGetSelectedMvpdClick(view: View) {
        Log2.debug("SyvaLorActivity", "[onGetSelectedMvpdClick] no args")
        accessEnabler().getSelectedProvider()
    }

    fun onSetRequestorClick(view: View) {
        Log2.debug("SyvaLorActivity", "[onSetRequestorClick] no args")
        accessEnabler().setRequestorId("REQUESTOR_ID_PLACEHOLDER")
    }

    fun onCheckAuthenticationClick(view: View) {
        Log2.debug("SyvaLorActivity", "[onCheckAuthenticationClick] no args")
        accessEnabler().checkAuthentication()
    }
}
