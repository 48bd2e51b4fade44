package com.brilelix.uicvideoplayer.ui

/**
 * Marker interface for video player UI types.
 */
interface VideoPlayerUi
