package com.solroria.main.model

/**
 * ALL covers both the DVR playlist output and the stitched playlist output.
 */
enum class FileWriteMode {

    /**
     * Nothing is written to a file.
     */
    NONE,

    /**
     * A DVR manifest and a rolling DVR playlist is written to a file.
     */
    ROLLING_DVR_PLAYLISTS_ONLY,

    /**
     * Any playlists that are being stitched are written to a file.
     */
    STITCHED_PLAYLISTS_ONLY,

    /**
     * ALL OF THE ABOVE.
     */
    ALL
}
