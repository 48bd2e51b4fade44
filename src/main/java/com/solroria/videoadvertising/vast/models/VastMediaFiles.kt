/*
 * Groups the contents of a VAST MediaFiles element: an optional mezzanine plus arrays of media,
 * interactive and closed-caption files, all empty or null until assigned.
 */
package com.solroria.videoadvertising.vast.models

class VastMediaFiles {
    var mezzanine: VastMezzanineFile? = null
    var mediaFiles: Array<VastMediaFile> = arrayOf()
    var interactiveCreativeFiles: Array<VastInteractiveCreativeFile> = arrayOf()
    var closedCaptionFiles: Array<VastClosedCaptionFile> = arrayOf()

    enum class Elements(val elementName: String) {
        ClosedCaptionFiles("ClosedCaptionFiles"),
    }
}
