/*
 * Decides how geo authorization continues once the controller has looked up a service zip. A null
 * or empty zip asks the auth manager for one through AuthorizeServiceZipCallback. A present zip is
 * stored unless isForceServiceZip is on, and then authorizeGeoService runs with a
 * HomeZipGeoReloader.
 */
package com.cylara.playback_auth

import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.Mrss
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import app.logging.Log2

internal class ZipAuthResultHandler (
    private val controller: PlaybackAuthController,
    private val config: PlayerConfig,
    private val mvpd: AuthMVPD,
    private val payload: PlaybackAuthPayload,
    private val streamUrl: String,
    private val callback: PlaybackAuthController.PlaybackCallback?,
    private val mrss: Mrss
) : (String?) -> Unit{

    override fun invoke(zip: String?) {
        Log2.verbose(
            PlaybackAuthController.TAG,
            "[performAuthorization.onFinished.onAuthenticated] #default; serviceZip: %s",
            zip
        )
        // Null and "" both take this branch; with no auth manager nothing further happens.
        if (zip.isNullOrEmpty()) {
            controller.getAuthManager()?.authorizeForServiceZip(
                AuthorizeServiceZipCallback(
                    config, controller, payload,
                    mvpd, streamUrl, callback, mrss
                )
            )
        } else {
            // With force on, the controller's existing service zip is left as it was.
            if (!config.globalConfig.isForceServiceZip) {
                controller.setServiceZip(zip)
            }
            controller.authorizeGeoService(
                mvpd, payload, streamUrl, callback,
                HomeZipGeoReloader(controller, mrss, callback)
            )
        }
    }
}
