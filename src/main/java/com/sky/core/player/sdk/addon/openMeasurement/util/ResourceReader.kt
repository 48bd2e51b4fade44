package com.sky.core.player.sdk.addon.openMeasurement.util

import android.content.Context
import java.io.IOException

/**
 * Reads a text file bundled with the app (its assets), such as the Open Measurement service script; null when
 * the app has no such file.
 */
class ResourceReader(private val context: Context) {
    fun readFile(name: String, extension: String): String? = try {
        context.assets.open("$name.$extension").bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
