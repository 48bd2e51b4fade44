/*
 * Declares a read-only snapshot of playback metrics. Callers only read the values, and -1 marks a
 * time that has not been measured yet.
 */
package com.comcast.helio.performance

/**
 * The playback's performance metrics; times in milliseconds, -1 while not measured.
 */
interface PerformanceMetricsData {
    val timeToFirstByte: Long
    val timeToLoad: Long
    val timeToStart: Long
    val timeToFirstFrame: Long
    val timeToPrepare: Long
    /**
     * A Float, unlike every other metric here, each of which is a whole Long value.
     */
    val frameRate: Float
    val droppedFrameCount: Long
    val estimatedBandwidth: Long
    val emptyBufferCount: Long
    val totalBufferingTime: Long
    val lastSeekTime: Long
    val bufferLength: Long
    val bufferTime: Long
    val secondsPlayed: Long
    val secondsSpent: Long
}
