/*
 * Formats each controller's state as a numbered line starting at #1, joined by newlines.
 */
@file:JvmName("PrefetchContainerKt")

package com.sky.core.player.sdk.prefetch

import com.sky.core.player.sdk.data.SessionItem

fun Map<SessionItem, PrefetchingController>.log(): String {
    return this.values.withIndex().map { indexed ->
        "#${indexed.index + 1} ${indexed.value.state}"
    }.joinToString("\n")
}
