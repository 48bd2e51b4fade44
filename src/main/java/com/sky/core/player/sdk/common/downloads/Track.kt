/*
 * Sealed base for parcelable, comparable media tracks; subclasses use this comparison when the
 * other track is a different kind.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcelable

public sealed class Track(
    public open val id: String,
    public open val label: String,
    public open val periodIndex: Int? = null,
    public open val isFormatSupported: Boolean = true
) : Parcelable, Comparable<Track> {
    public var info: Parcelable? = null
        internal set

    /**
     * Negating reverses the natural order, so ids sort descending: "b" comes before "a".
     */
    override fun compareTo(other: Track): Int {
        return id.compareTo(other.id) * -1
    }
}
