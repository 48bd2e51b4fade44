/*
 * Names the three modes a DVR window can take.
 */
package com.sky.core.player.sdk.common

enum class DVRWindowMode { DEFAULT, EXTENDED, INFINITE }
