/*
 * Function object passed to authorizeGeoService after a service zip was fetched from the auth
 * manager; when invoked, it ignores the geo response and reruns resource authorization with its
 * mrss and callback.
 */
package com.cylara.playback_auth

import com.cylara.app.features.geo.common.GeoResponseBody
import com.cylara.playback_auth_base.model.Mrss

internal class ServiceZipGeoReloader(
    private val controller: PlaybackAuthController,
    private val mrss: Mrss,
    private val callback: PlaybackAuthController.PlaybackCallback?
) : (GeoResponseBody) -> Unit {

    private fun reloadAuthorization(response: GeoResponseBody) {
        controller.authorizeResourceOnAuthenticated(mrss, callback)
    }

    override fun invoke(response: GeoResponseBody) {
        reloadAuthorization(response)
    }
}
