package com.cylara.app.feature.vodplayer.domain.model

import app.vod.Playable

/**
 * The vod a validation failure carries: the playable that failed the check.
 */
typealias Vod = Playable
