package com.solroria.adinsertion.exoplayer.model

/**
 * The slate data to be shown during chunked ads.
 */
data class SlateData(
    /**
     * The url for the slate brand image.
     */
    val slateImage: String?,

    /**
     * The slate message.
     */
    val slateMessage: String?,

    /**
     * The target url when visitors click the slate image.
     */
    val slateUrl: String?,
)
