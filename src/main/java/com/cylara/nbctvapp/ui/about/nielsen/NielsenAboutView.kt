package com.cylara.nbctvapp.ui.about.nielsen

/**
 * Serves only as the type bound to the layout's view model variable, and has no members.
 */
interface NielsenAboutView {
}
