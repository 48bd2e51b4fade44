package app.callbacks

import analytics.format.ItemMetadata

/**
 * The player's analytics callback (the mParticle plugin calls it, MParticleEventDispatcher
 * implements it): the actual stream type, the audio and caption languages, and the events to fire.
 */
interface ActionCallback {
    fun setActualStreamType(actualStreamType: String?)
    fun setLanguage(audioLanguage: String, ccLanguage: String)
    fun dropLanguage()
    fun fireEvent(event: ItemMetadata)
}
