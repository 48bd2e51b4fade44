package com.comcast.helio.source.dash.patch

import android.net.Uri
import androidx.media3.exoplayer.dash.manifest.DashManifest
import java.io.InputStream

/**
 * Changes DASH manifests as they are loaded: [resolve] gives the URI to load, [patch] the manifest
 * from the loaded data ([def] parses it the default way), [reset] drops what was kept.
 */
interface DashManifestPatcher {
    fun reset(force: Boolean)

    fun resolve(uri: Uri): Uri

    fun patch(uri: Uri, data: InputStream, def: (Uri) -> DashManifest): DashManifest
}
