/*
 * A download record that Android can pass between components through a Parcel. Equality and
 * hashing use only id and contentId, so two items with different states or sizes still count as
 * the same download. writeToParcel and Creator.createFromParcel must use the same field order.
 * Each nullable field is preceded by an int flag (0 for null, 1 for present). Offline metadata is
 * read from the license information first and from the item's own map otherwise.
 */
package com.sky.core.player.sdk.common.downloads

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sky.core.player.sdk.common.ovp.OVP

data class DownloadItem constructor(
    val id: String,
    val url: String,
    val contentId: String,
    val assetId: String,
    val state: DownloadState,
    val transport: OVP.Transport,
    val estimatedBitrateBPS: Int = 0,
    val availableDownloadSizeKb: Long = 0,
    val estimatedTotalDownloadSizeKb: Long = 0,
    val metaData: HashMap<String, String?>? = null,
    private var offlineMetaData: HashMap<String, String>? = null,
    val licenseInformation: DownloadLicenseInformation? = null,
    val bookmark: Bookmark? = null,
) : Parcelable {
    /**
     * Builds an item from contentId alone, with empty strings for id, url and assetId; contentId
     * "abc" gives uniqueId "/abc", and it equals any other item with empty id and contentId "abc".
     */
    constructor(contentId: String) : this(
        id = "",
        url = "",
        contentId = contentId,
        assetId = "",
        state = DownloadState.Initialising,
        transport = OVP.Transport.DASH,
        estimatedBitrateBPS = 0,
        availableDownloadSizeKb = 0,
        estimatedTotalDownloadSizeKb = 0,
        metaData = null,
        offlineMetaData = null,
        licenseInformation = null,
        bookmark = null,
    )

    /**
     * Joins id and contentId with a slash, for example id "d1" and contentId "c9" give "d1/c9".
     */
    val uniqueId: String
        get() = "${id}/${contentId}"

    /**
     * Hashes the same two fields that equals compares, so items that are equal also share a hash
     * in sets and maps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just any DownloadItem reference.
        if (javaClass != other?.javaClass) return false

        if (id != (other as DownloadItem).id) return false
        if (contentId != other.contentId) return false

        return true
    }

    /**
     * Priority is given to any offline metaData held with drm license
     */
    internal fun offlineMetadata(): HashMap<String, String>? {
        // Falls back to the item's own map when licenseInformation is null or holds no offline
        // metadata.
        return when (licenseInformation?.offlineMetaData) {
            null -> offlineMetaData
            else -> licenseInformation.offlineMetaData
        }
    }

    override fun toString(): String {
        return "DownloadItem(id=$id, url=$url, contentId=$contentId, assetId=$assetId, state=$state, transport=$transport, estimatedBitrateBPS=$estimatedBitrateBPS, availableDownloadSizeKb=$availableDownloadSizeKb, estimatedTotalDownloadSizeKb=$estimatedTotalDownloadSizeKb, metaData=$metaData, offlineMetaData=$offlineMetaData, licenseInformation=$licenseInformation, bookmark=$bookmark)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name and read back with valueOf, so renaming a constant makes older
     * parcels throw on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(contentId)
        out.writeString(assetId)
        out.writeString(state.name)
        out.writeString(transport.name)
        out.writeInt(estimatedBitrateBPS)
        out.writeLong(availableDownloadSizeKb)
        out.writeLong(estimatedTotalDownloadSizeKb)

        // Layout is flag, size, then key/value pairs; a map {a=1} writes 1, 1, "a", "1".
        if (metaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(metaData.size)
            for ((key, value) in metaData) {
                out.writeString(key)
                out.writeString(value)
            }
        }

        // The !! is needed because offlineMetaData is a var, so Kotlin cannot smart-cast it after
        // the null check.
        if (offlineMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offlineMetaData!!.size)
            for ((key, value) in offlineMetaData!!) {
                out.writeString(key)
                out.writeString(value)
            }
        }

        if (licenseInformation == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes itself inline after its flag, and the reader must consume
            // exactly those bytes before reading the bookmark flag.
            licenseInformation.writeToParcel(out, flags)
        }

        if (bookmark == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookmark.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<DownloadItem> {
        /**
         * Reads in write order; a required string that comes back null throws at its !!.
         */
        override fun createFromParcel(parcel: Parcel): DownloadItem {
            return DownloadItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DownloadState.valueOf(parcel.readString()!!),
                OVP.Transport.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                when (0 == parcel.readInt()) {
                    true -> null
                    false -> {
                        val count = parcel.readInt()
                        HashMap<String, String?>(count).apply {
                            for (i in 0 until count) {
                                // metaData keys must be non-null, but its values may be null.
                                this[parcel.readString()!!] = parcel.readString()
                            }
                        }
                    }
                },
                when (0 == parcel.readInt()) {
                    true -> null
                    false -> {
                        val count = parcel.readInt()
                        HashMap<String, String>(count).apply {
                            for (i in 0 until count) {
                                // Offline metadata values must be non-null, unlike metaData
                                // values.
                                this[parcel.readString()!!] = parcel.readString()!!
                            }
                        }
                    }
                },
                when (0 == parcel.readInt()) {
                    true -> null
                    false -> DownloadLicenseInformation.CREATOR.createFromParcel(parcel)
                },
                when (0 == parcel.readInt()) {
                    true -> null
                    // Bookmark is rebuilt through the Parcelize-generated creator, and the license
                    // through its own CREATOR.
                    false -> parcelableCreator<Bookmark>().createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<DownloadItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadItem> = Creator()
    }
}
