/*
 * Sealed Parcelable root for details; every subclass must live in this package.
 */
package app.vod.input

import android.os.Parcelable

sealed class VodInputDetails : Parcelable
