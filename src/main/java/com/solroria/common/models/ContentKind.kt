/*
 * Three content kinds: live, a full event replay, or a clip.
 */
package com.solroria.common.models

enum class ContentKind {
    LIVE,
    FULL_EVENT_REPLAY,
    VIDEO_ON_DEMAND_CLIP
}
