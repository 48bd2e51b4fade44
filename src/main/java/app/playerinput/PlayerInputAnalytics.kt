/*
 * Sealed Parcelable base for the analytics payloads attached to video inputs.
 */
package app.playerinput

import android.os.Parcelable

sealed class PlayerInputAnalytics: Parcelable
