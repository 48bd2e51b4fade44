/*
 * Leaves manifests untouched: a URI resolves to itself, reset does nothing, and patch ignores the
 * stream and calls the default loader.
 */
package com.comcast.helio.source.dash.patch

import android.net.Uri
import androidx.media3.exoplayer.dash.manifest.DashManifest
import java.io.InputStream

class NoOpDashManifestPatcherImpl : DashManifestPatcher {
  override fun reset(force: Boolean) {}

  override fun resolve(uri: Uri) = uri

  override fun patch(uri: Uri, data: InputStream, def: (Uri) -> DashManifest) =
      def(resolve(uri))
}
