package com.sky.core.player.sdk.playerEngine.playerBase.patch

import android.net.Uri
import androidx.media3.exoplayer.dash.manifest.DashManifest
import app.solvaria.StreamUrlResolver
import com.comcast.helio.source.dash.patch.DashManifestPatcher
import java.io.InputStream

/**
 * Applies the delegate patcher only to URIs that resolve to a content stream variant;
 * all other manifests and URIs are left to the default handling.
 */
class LivePrerollDashManifestPatcher(
    private val delegate: DashManifestPatcher,
    private val variantResolution: StreamUrlResolver
) : DashManifestPatcher {

    private fun Uri.isContentSolvaRia(variantResolution: StreamUrlResolver): Boolean {
        return variantResolution.resolve(toString()) != null
    }

    /**
     * Only URIs that resolve to a stream variant are patched; others get the default manifest
     * built from the URI, ignoring the data stream.
     */
    override fun patch(uri: Uri, data: InputStream, def: (Uri) -> DashManifest): DashManifest {
        return if (uri.isContentSolvaRia(variantResolution)) {
            delegate.patch(uri, data, def)
        } else {
            def(uri)
        }
    }

    /**
     * Reset is always forwarded, regardless of any URI.
     */
    override fun reset(force: Boolean) {
        delegate.reset(force)
    }

    /**
     * Non-variant URIs are returned unchanged so the delegate never rewrites them.
     */
    override fun resolve(uri: Uri): Uri {
        return if (uri.isContentSolvaRia(variantResolution)) {
            delegate.resolve(uri)
        } else {
            uri
        }
    }
}
