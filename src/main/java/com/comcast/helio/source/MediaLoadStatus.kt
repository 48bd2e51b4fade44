package com.comcast.helio.source

/**
 * What the video loader is doing: nothing, loading the next chunk or reading loaded data.
 */
enum class MediaLoadStatus {
    Idle,
    Loading,
    Reading
}
