/*
 * Holds the validity window of a downloaded item's license plus optional string metadata, and
 * flattens it to an Android Parcel and back. writeToParcel and the CREATOR's createFromParcel must
 * agree on one layout: two serialized dates, a presence flag, then an entry count and key/value
 * string pairs. isValid checks a timestamp against the window, and the companion's create fills
 * the metadata with a DRM type and a license URL.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.HashMap

data class DownloadLicenseInformation(
    val validFrom: Date?,
    val expiresOn: Date?,
    var offlineMetaData: HashMap<String, String>? = null
) : Parcelable {
    /**
     * The no-argument constructor leaves both dates and the metadata null, so isValid then accepts
     * any time.
     */
    constructor() : this(null, null, null)

    override fun describeContents(): Int = 0

    /**
     * Both bounds are inclusive and a missing bound is open: with validFrom null and expiresOn at
     * 1000 ms, a date of 1000 is valid and 1001 is not.
     */
    internal fun isValid(date: Long = System.currentTimeMillis()): Boolean =
        date <= (expiresOn?.time ?: Long.MAX_VALUE)
                && (validFrom?.time ?: Long.MIN_VALUE) <= date

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(validFrom)
        out.writeSerializable(expiresOn)
        // Writes 0 for no metadata, otherwise 1, the entry count, then each key followed by its
        // value; createFromParcel reads in exactly this order.
        when (val metaData = offlineMetaData) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(metaData.size)
                metaData.forEach { (k, v) ->
                    out.writeString(k)
                    out.writeString(v)
                }
            }
        }
    }

    companion object {

        fun create(
            validFrom: Date?,
            expiresOn: Date?,
            drmType: String,
            licenseUrl: String
        ): DownloadLicenseInformation = DownloadLicenseInformation(
            validFrom = validFrom,
            expiresOn = expiresOn,
            offlineMetaData = hashMapOf(
                Pair("drm-type", drmType),
                Pair("key-drm-license-url", licenseUrl)
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadLicenseInformation> =
            object : Parcelable.Creator<DownloadLicenseInformation> {
                override fun newArray(size: Int): Array<DownloadLicenseInformation?> =
                    arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): DownloadLicenseInformation {
                    val validFrom = parcel.readSerializable() as Date?
                    val expiresOn = parcel.readSerializable() as Date?
                    val offlineMetaData =
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                val map = HashMap<String, String>(size)
                                repeat(size) {
                                    val key = parcel.readString()!!
                                    val value = parcel.readString()!!
                                    map[key] = value
                                }
                                map
                            }
                        }

                    return DownloadLicenseInformation(
                        validFrom, expiresOn, offlineMetaData
                    )
                }
            }
    }
}
