package com.cylara.nbctvapp.ui.about.nielsen

import app.content2.PlaybackMarker

/**
 * Serves only as the type bound to the layout's view model variable (the binding's `content`, a
 * [PlaybackMarker]), and has no members.
 */
interface NielsenAboutView : PlaybackMarker {
}
