/*
 * Sealed Parcelable base whose subclasses, all in this package, carry analytics values.
 */
package app.vod.input

import android.os.Parcelable

sealed class VodInputAnalytics : Parcelable
