/*
 * Marks the start of a session. It carries a video experience string, a prefetch stage and a
 * tms_id, each serialized by Gson under its snake_case key.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

/**
 * The trailing comma after the last parameter is allowed in Kotlin and has no effect.
 */
class SessionStarted (
    @SerializedName("video_experience") var videoExperience: String = "unk",
    @SerializedName("prefetch_stage") var prefetchStage: PrefetchStage = PrefetchStage.PREFETCH_STAGE_UNSPECIFIED,
    @SerializedName("tms_id") var tmsId: String = "unk",
) {

    /**
     * Gson writes the stage by its constant name, so renaming a constant changes the emitted
     * value.
     */
    enum class PrefetchStage {
        PREFETCH_STAGE_UNSPECIFIED,
        PREFETCH_STAGE_AD_INIT_COMPLETE,
        PREFETCH_STAGE_ENGINE_IDLE,
        PREFETCH_STAGE_INITIALIZED,
        PREFETCH_STAGE_NONE,
        PREFETCH_STAGE_VAM_COMPLETE,
        PREFETCH_STAGE_VIDEO_PROVIDER_COMPLETE
    }
}
