package com.solroria.main.auth

/**
 * Object providing tokenized url from original resource urls
 * @param akamai: List<MultiCdnAuthResponseAsset>
 * @param limelight: List<MultiCdnAuthResponseAsset>
 * @param centurylink: List<MultiCdnAuthResponseAsset>
 */
class MultiCdnAuthResponse(
    akamai: List<MultiCdnAuthResponseAsset>,
    limelight: List<MultiCdnAuthResponseAsset>,
    centurylink: List<MultiCdnAuthResponseAsset>
) {
    private val cdnMap = mapOf(
        "akamai" to akamai,
        "limelight" to limelight,
        "centurylink" to centurylink
    )

    /**
     * An unknown CDN name yields an empty list rather than null.
     */
    fun getCdn(cdn: String) = cdnMap[cdn] ?: arrayListOf<MultiCdnAuthResponseAsset>()

    /**
     * Matching ignores surrounding whitespace on both URLs; an unknown CDN or no match falls back
     * to the trimmed source URL, and a null source gives null.
     */
    fun tokenizedUrl(cdn: String?, sourceUrl: String?): String? {
        return cdnMap[cdn]
            ?.firstOrNull { it.sourceUrl.trim() == sourceUrl?.trim() }
            ?.tokenizedUrl
            ?: sourceUrl?.trim()
    }
}
