/*
 * Holds the key strings and state names in one companion object, so every caller shares a single
 * spelling for each. Most values are compile-time constants. The player states and the user-wait
 * event names are read from the Conviva SDK's enums with toString. Because of that, they are set
 * when the companion is first initialized and cannot be declared const. Several keys appear twice
 * under different names with the same string.
 */
package com.sky.core.player.sdk.addon.conviva.data

import com.conviva.sdk.ConvivaSdkConstants

class NativeConvivaKeys {
    /**
     * Members are reached through the class name, as in NativeConvivaKeys.PLAYER_NAME, without
     * creating an instance.
     */
    companion object {

        /**
         * Each value is matched exactly as a map key, so the Conviva. prefix and the letter case
         * are part of the key.
         */
        const val PLAYER_NAME = "Conviva.playerName"
        const val INITIAL_CONNECTION_TYPE = "initialconnection"
        const val LOG_LEVEL = "logLevel"
        const val GATEWAY_URL = "gatewayUrl"

        // Player states
        val PLAYER_STATE_STOPPED = ConvivaSdkConstants.PlayerState.STOPPED.toString()
        /**
         * Like the stopped state, these take their text from the SDK enum names rather than from a
         * literal here.
         */
        val PLAYER_STATE_PLAYING = ConvivaSdkConstants.PlayerState.PLAYING.toString()
        val PLAYER_STATE_BUFFERING = ConvivaSdkConstants.PlayerState.BUFFERING.toString()
        val PLAYER_STATE_PAUSED = ConvivaSdkConstants.PlayerState.PAUSED.toString()
        val PLAYER_STATE_UNKNOWN = ConvivaSdkConstants.PlayerState.UNKNOWN.toString()

        /**
         * These are event names, not player states, taken from the SDK's Events enum in the same
         * way.
         */
        val USER_WAIT_STARTED: String = ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString()
        val USER_WAIT_ENDED: String = ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString()
        const val FRAMEWORK_NAME = "Conviva.framework"
        const val FRAMEWORK_VERSION = "Conviva.frameworkVersion"
        const val IS_OFFLINE_PLAYBACK = "Conviva.offlinePlayback"
        const val VIEWER_ID = "Conviva.viewerId"


        /**
         * These hold the same strings as the METADATA_ constants below, so either name yields an
         * identical key.
         */
        const val STREAM_URL = "Conviva.streamUrl"
        const val ASSET_NAME = "Conviva.assetName"
        const val DEFAULT_RESOURCE = "Conviva.defaultResource"
        const val ENCODED_FRAME_RATE = "Conviva.encodedFrameRate"
        /**
         * Unlike its neighbours, this key has no Conviva. prefix, so it is a different key from
         * ASSET_NAME.
         */
        const val CONTENT_ASSET_NAME = "contentAssetName"
        const val DURATION = "Conviva.duration"
        const val IS_LIVE = "Conviva.isLive"
        const val PREFETCH = "prefetch"
        const val SERIAL_NUMBER = "serialnumber"

        /**
         * These duplicate the keys above. Changing one value without its twin would make the two
         * names refer to different keys.
         */
        const val METADATA_STREAM_URL = "Conviva.streamUrl"
        const val METADATA_ASSET_NAME = "Conviva.assetName"
        const val METADATA_DEFAULT_RESOURCE = "Conviva.defaultResource"
        const val METADATA_DURATION = "Conviva.duration"
        const val METADATA_ENCODED_FRAMERATE = "Conviva.encodedFrameRate"

        // Metrics Keys for ads:
        const val AD_POSITION = "c3.ad.position"
        /**
         * Every ad key shares the c3.ad. prefix, and the FIRST_AD_ keys parallel AD_ID, AD_SYSTEM
         * and AD_CREATIVE_ID.
         */
        const val AD_STITCHER = "c3.ad.adStitcher"
        const val AD_TECHNOLOGY = "c3.ad.technology"
        const val AD_ID = "c3.ad.id"
        const val AD_SYSTEM = "c3.ad.system"
        const val AD_CREATIVE_ID = "c3.ad.creativeId"
        const val AD_CLASSIFICATION = "c3.ad.classification"
        const val AD_CATEGORY = "c3.ad.category"
        const val AD_DAY_PART = "c3.ad.dayPart"
        const val AD_IS_SLATE = "c3.ad.isSlate"
        const val AD_SESSION_START_EVENT = "c3.ad.sessionStartEvent"
        const val AD_UNIT_NAME = "c3.ad.unitName"
        const val AD_MANAGER_NAME = "c3.ad.adManagerName"
        const val AD_MANAGER_VERSION = "c3.ad.adManagerVersion"
        const val AD_MEDIA_FILE_API_FRAMEWORK = "c3.ad.mediaFileApiFramework"
        const val FIRST_AD_ID = "c3.ad.firstAdId"
        const val FIRST_AD_SYSTEM = "c3.ad.firstAdSystem"
        /**
         * The string here is firstCreativeId, without the Ad infix that its two siblings use.
         */
        const val FIRST_AD_CREATIVE_ID = "c3.ad.firstCreativeId"

        // Keys for playbackMetrics:
        const val PLAYBACK_METRIC_PLAYER_STATE = "Conviva.playback_state"
        /**
         * The rendered frame rate key is playback_frame_rate, while the encoded one below adds
         * encoded_ to tell the two apart.
         */
        const val PLAYBACK_METRIC_RESOLUTION = "Conviva.playback_resolution"
        const val PLAYBACK_METRIC_BITRATE = "Conviva.playback_bitrate"
        const val PLAYBACK_METRIC_AVG_BITRATE = "Conviva.playback_avg_bitrate"
        const val PLAYBACK_METRIC_RENDERED_FRAMERATE = "Conviva.playback_frame_rate"
        const val PLAYBACK_METRIC_BUFFER_LENGTH = "Conviva.playback_buffer_length"
        const val PLAYBACK_METRIC_PLAY_HEAD_TIME = "Conviva.playback_head_time"

        // Extras:
        const val PLAYBACK_METRIC_DROPPED_FRAMES_COUNT = "Conviva.playback_dropped_frames_count"
        /**
         * These extra keys follow the same Conviva.playback_ pattern as the metrics above.
         */
        const val PLAYBACK_METRIC_ENCODED_FRAMERATE = "Conviva.playback_encoded_frame_rate"
        const val PLAYBACK_METRIC_CDN_IP = "Conviva.playback_cdn_ip"

        /**
         * The seek markers share the playback-metric prefix but are kept apart from the metric
         * values.
         */
        const val PLAYBACK_METRIC_SEEK_ENDED = "Conviva.playback_seek_ended"
        const val PLAYBACK_METRIC_SEEK_STARTED = "Conviva.playback_seek_started"
    }
}
