/*
 * Sums camera weights across sources, treating missing weights as zero.
 */
@file:JvmName("VideoSourceKt")

package com.solroria.common.models.leap.videosources

fun Collection<VideoSource>.weightSum() = map { it.cameraWeight ?: 0 }.sum()
