/*
 * Gathers one creative's ids, duration and skip offset as raw strings, plus lists of tracking,
 * click tracking, media files and companion ads.
 */
package com.sky.core.player.addon.common.metadata

/**
 * Each list starts empty; trackingList can be swapped whole, while the other lists keep one
 * reference and are filled in place.
 */
data class Creative(
    var id: String? = null,
    var creativeId: String? = null,
    var duration: String? = null,
    var trackingList: MutableList<Tracking> = mutableListOf(),
    var clickThrough: ClickThrough? = null,
    val clickTrackingList: MutableList<ClickTracking> = mutableListOf(),
    val mediaFileList: MutableList<MediaFile> = mutableListOf(),
    val companionAds: MutableList<CompanionAd> = mutableListOf(),
    var skipOffset: String? = null
)
