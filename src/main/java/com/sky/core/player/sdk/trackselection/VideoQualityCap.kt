/*
 * Describes the kinds of limit that can be placed on video playback quality and how each one is
 * written to and rebuilt from an Android Parcel. Each subclass writes its own fields in a fixed
 * order, and its CREATOR reads them back in that same order. DrmCapabilityVideoQualityCap wraps
 * exactly one other cap and parcels it as a nested Parcelable. Its init check rejects another
 * DrmCapabilityVideoQualityCap as the inner cap, so at most one DRM layer appears in a chain.
 */
package com.sky.core.player.sdk.trackselection

import android.os.Parcel
import android.os.Parcelable
import playerutil.HDCPLevel as CloudPathWrapper

sealed class VideoQualityCap : Parcelable {
    companion object {
        /**
         * Only the height is bounded here; a null width leaves the horizontal size unconstrained.
         */
        val DEFAULT_MIN_VIDEO_QUALITY_CAP = MaxResolutionCap(widthPixels = null, heightPixels = 72)
        /**
         * Throws only for DrmCapabilityVideoQualityCap; every other subclass, None included,
         * passes through without effect.
         */
        internal fun VideoQualityCap.ensureCapIsSimple(errMsgCapName: String) {
            when (this) {
                is DrmCapabilityVideoQualityCap -> throw IllegalArgumentException(
                    "$errMsgCapName cannot be a DrmCapabilityVideoQualityCap!"
                )
                else -> {}
            }
        }
    }

    data object None : VideoQualityCap(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // None has no fields, but it still writes one int, and createFromParcel consumes that
            // int so the parcel read position stays aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int) = arrayOfNulls<None>(size)
        }
    }

    data class MaxResolutionCap(
        val widthPixels: Int? = null,
        val heightPixels: Int
    ) : VideoQualityCap() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A presence flag precedes the optional width: width 1280 with height 720 writes 1,
            // 1280, 720, while a null width writes 0, 720.
            widthPixels?.let {
                out.writeInt(1)
                out.writeInt(widthPixels)
            } ?: out.writeInt(0)
            out.writeInt(heightPixels)
        }

        companion object CREATOR : Parcelable.Creator<MaxResolutionCap> {
            /**
             * Named arguments are evaluated in the order written, so the flag is read first, then
             * the width only if the flag is non-zero, then the height, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = MaxResolutionCap(
                widthPixels = if (parcel.readInt() == 0) null else parcel.readInt(),
                heightPixels = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MaxResolutionCap>(size)
        }
    }

    data class MaxBitrateCap(val maxVariantBps: Int) : VideoQualityCap() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(maxVariantBps)
        }

        companion object CREATOR : Parcelable.Creator<MaxBitrateCap> {
            override fun createFromParcel(parcel: Parcel) = MaxBitrateCap(
                maxVariantBps = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MaxBitrateCap>(size)
        }
    }

    // DrmCapabilityVideoQualityCap should never feature twice in the chain of a requested cap
    data class DrmCapabilityVideoQualityCap(
        val drmSecurityLevel: DrmSecurityLevel,
        val minHdcpVersion: HdcpVersion? = null,
        val videoQualityCap: VideoQualityCap
    ) : VideoQualityCap() {
        /**
         * Runs on direct construction and again when createFromParcel rebuilds the object, so
         * parcel data holding a nested DRM cap also throws.
         */
        init {
            videoQualityCap.ensureCapIsSimple("videoQualityCap")
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Enums are stored by constant name and restored with valueOf, so both sides must use
            // the same constant names.
            out.writeString(drmSecurityLevel.name)
            minHdcpVersion?.let {
                out.writeInt(1)
                out.writeString(minHdcpVersion.name)
            } ?: out.writeInt(0)
            // writeParcelable records the inner cap's class, so createFromParcel can rebuild
            // whichever subclass was stored.
            out.writeParcelable(videoQualityCap, flags)
        }

        enum class DrmSecurityLevel {
            Software, // L2, L3
            Hardware; // L1

            companion object {
                /**
                 * Any string other than L1, L2 or L3 yields null rather than throwing, so callers
                 * must handle a missing level.
                 */
                fun fromHwValue(hwValue: String) = when (hwValue) {
                    "L1" -> Hardware
                    "L2", "L3" -> Software
                    else -> null
                }
            }
        }

        enum class HdcpVersion {
            HDCP_V1, // Version 1.x
            HDCP_V2, // Version 2.0
            HDCP_V2_1, // Version 2.1
            HDCP_V2_2, // Version 2.2
            HDCP_V2_3; // Version 2.3

            companion object {
                /**
                 * The when is exhaustive over the wrapper's values. Unknown, none and
                 * no-digital-output all map to null, which means no minimum HDCP version.
                 */
                fun fromHdcpLevel(level: CloudPathWrapper) = when (level) {
                    CloudPathWrapper.HDCP_V1 -> HDCP_V1
                    CloudPathWrapper.HDCP_V2 -> HDCP_V2
                    CloudPathWrapper.HDCP_V2_1 -> HDCP_V2_1
                    CloudPathWrapper.HDCP_V2_2 -> HDCP_V2_2
                    CloudPathWrapper.HDCP_V2_3 -> HDCP_V2_3
                    CloudPathWrapper.HDCP_LEVEL_UNKNOWN,
                    CloudPathWrapper.HDCP_NONE,
                    CloudPathWrapper.HDCP_NO_DIGITAL_OUTPUT -> null
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<DrmCapabilityVideoQualityCap> {
            override fun createFromParcel(parcel: Parcel) = DrmCapabilityVideoQualityCap(
                drmSecurityLevel = DrmSecurityLevel.valueOf(parcel.readString()!!),
                minHdcpVersion = if (parcel.readInt() == 0) null else HdcpVersion.valueOf(parcel.readString()!!),
                videoQualityCap = parcel.readParcelable(DrmCapabilityVideoQualityCap::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DrmCapabilityVideoQualityCap>(size)
        }
    }
}
