package com.sky.core.player.sdk.util

import java.io.File
import java.io.Reader
import java.io.Writer

/**
 * Opens files for reading and writing.
 */
interface FileAccessProvider {
    fun reader(src: File): Reader

    fun writer(dst: File, append: Boolean): Writer
}
