/*
 * Each macro string includes its square brackets, so matching must use the bracketed form.
 */
package com.solroria.videoadvertising.vast.constants

enum class VastMacros(val macro: String) {
    ERROR_CODE("[ERRORCODE]"),
    CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),
    CACHE_BUSTING("[CACHEBUSTING]"),
    ASSET_URI("[ASSETURI]"),
    TIMESTAMP("[TIMESTAMP]")
}
