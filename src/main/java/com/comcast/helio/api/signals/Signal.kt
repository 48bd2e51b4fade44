package com.comcast.helio.api.signals

/**
 * Something Helio found in the stream that the app may react to, with its [data] and an [id].
 */
interface Signal<T> {
    val data: T
    val id: String
}
