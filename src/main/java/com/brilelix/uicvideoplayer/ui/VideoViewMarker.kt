/*
 * Empty marker interface that SimpleVideoView implements.
 */
package com.brilelix.uicvideoplayer.ui

interface VideoViewMarker
