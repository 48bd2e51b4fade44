/*
 * Prefetch stages, each paired with an upper-case raw string form, except NotApplicable, which
 * carries "N/A".
 */
package com.sky.core.player.addon.common.session

enum class PrefetchStage(val raw: String) {
    NotApplicable("N/A"),
    Initialised("INITIALISED"),
    VideoProviderComplete("VIDEO_PROVIDER_COMPLETE"),
    VamComplete("VAM_COMPLETE"),
    AdInitialisationComplete("AD_INIT_COMPLETE"),
    EngineIdle("ENGINE_IDLE"),
    Failed("FAILED")
}
