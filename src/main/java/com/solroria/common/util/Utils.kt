package com.solroria.common.util

import android.os.Build

/**
 * First-generation Fire TV models, which get the reduced buffer window.
 */
private val OLD_FIRE_TV_MODELS = setOf("AFTB", "AFTM", "AFTS")

fun isOldFireTvDevice(): Boolean = Build.MODEL in OLD_FIRE_TV_MODELS

/**
 * True when each number is one more than the one before it (an empty or single list is sequential).
 */
fun List<Int>.isSequential(): Boolean = zipWithNext().all { (a, b) -> b == a + 1 }
