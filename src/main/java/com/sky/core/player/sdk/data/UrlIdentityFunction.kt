package com.sky.core.player.sdk.data

import kotlin.jvm.internal.Lambda

// Returns the given url unchanged
internal object UrlIdentityFunction : Lambda<String>(2), (String, String) -> String {
    /**
     * Ignores mediaId and returns url as given, so a caller gets the plain url back when no
     * rewriting is wanted.
     */
    override fun invoke(url: String, mediaId: String): String = url
}
