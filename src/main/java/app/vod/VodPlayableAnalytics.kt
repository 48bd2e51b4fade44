package app.vod

import android.os.Parcelable

/**
 * Sealed base type for analytics records that can travel in an Android Parcel.
 */
sealed class VodPlayableAnalytics : Parcelable
