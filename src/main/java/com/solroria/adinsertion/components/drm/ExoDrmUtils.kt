/*
 * Builds ExoPlayer's DRM session manager for Widevine and routes its two kinds of request.
 * ExoPlayer calls the private callback for each key or provisioning request. Key requests block on
 * the suspending DrmApiCaller until a license comes back. Provisioning requests go to ExoPlayer's
 * own HTTP callback unchanged.
 */
package com.solroria.adinsertion.components.drm

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSource
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Builds the player's Widevine session manager: key requests go to the [DrmApiCaller], device
 * provisioning over the content's data source.
 */
class ExoDrmUtils {

    /**
     * The HTTP callback gets a null default license URL because it only handles provisioning, and
     * provisioning requests carry their own URL. Each session's MediaDrm comes from
     * FrameworkMediaDrm's default provider.
     */
    fun buildDrmSessionManager(
        context: Context,
        drmApiCaller: DrmApiCaller,
        dataSourceFactory: DataSource.Factory
    ): DrmSessionManager =
        DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(ApiCallerDrmCallback(drmApiCaller, HttpMediaDrmCallback(null, dataSourceFactory)))

    /**
     * Splits ExoPlayer's MediaDrmCallback in two: provisioning is delegated to the wrapped
     * callback, and key requests go to the DrmApiCaller.
     */
    private class ApiCallerDrmCallback(
        private val drmApiCaller: DrmApiCaller,
        private val provisioning: MediaDrmCallback
    ) : MediaDrmCallback {
        override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray =
            provisioning.executeProvisionRequest(uuid, request)

        // runBlocking ties up the calling thread until the license call returns, so ExoPlayer's
        // DRM request thread waits for it. A null license is thrown as an exception, so the
        // session fails instead of being handed an empty response.
        override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray =
            runBlocking { drmApiCaller.requestLicense(request.data) }
                ?: throw IllegalStateException("No license for the key request")
    }
}
