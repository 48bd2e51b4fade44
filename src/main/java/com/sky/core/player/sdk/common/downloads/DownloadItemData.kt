/*
 * Holds a mutable, parcelable snapshot of one download and moves it between DownloadItem, a media3
 * Download and a Parcel. from copies fields in from a DownloadItem, update refreshes state and
 * sizes from a Download, and to builds a DownloadItem back out. writeToParcel and Creator must
 * keep the same field order. Each nullable map or object is preceded by an int flag, 1 for present
 * and 0 for absent, and each map also by its size. offlineMetaData is private and leaves the
 * object only through the parcel, or through the license that to builds when licenseInformation is
 * null.
 */
package com.sky.core.player.sdk.common.downloads

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.offline.Download
import com.sky.core.player.sdk.common.ovp.OVP

data class DownloadItemData @JvmOverloads constructor(
    var id: String = "",
    var url: String = "",
    var contentId: String = "",
    var assetId: String = "",
    var state: DownloadState = DownloadState.Queued,
    var transport: OVP.Transport = OVP.Transport.DASH,
    var estimatedBitrateBPS: Int = 0,
    var availableDownloadSizeKb: Long = 0,
    var estimatedTotalDownloadSizeKb: Long = 0,
    var metaData: HashMap<String, String?>? = null,
    private var offlineMetaData: HashMap<String, String>? = null,
    val licenseInformation: DownloadLicenseInformation? = null,
    val bookmark: Bookmark? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Returns a new copy and leaves this object unchanged. offlineMetaData is not taken from the
     * item, so the receiver's own value carries over into the copy.
     */
    fun from(downloadItem: DownloadItem) = this.copy(
        id = downloadItem.id,
        url = downloadItem.url,
        contentId = downloadItem.contentId,
        assetId = downloadItem.assetId,
        state = downloadItem.state,
        transport = downloadItem.transport,
        estimatedBitrateBPS = downloadItem.estimatedBitrateBPS,
        availableDownloadSizeKb = downloadItem.availableDownloadSizeKb,
        estimatedTotalDownloadSizeKb = downloadItem.estimatedTotalDownloadSizeKb,
        metaData = downloadItem.metaData,
        licenseInformation = downloadItem.licenseInformation,
        bookmark = downloadItem.bookmark
    )

    /**
     * Stopped maps to Paused, removing maps to Deleted and restarting is treated as Queued again.
     * Any other state value throws, and that exception propagates out of update.
     */
    private fun Download.toDownloadState(): DownloadState {
        return when (this.state) {
            Download.STATE_QUEUED -> DownloadState.Queued
            Download.STATE_STOPPED -> DownloadState.Paused
            Download.STATE_DOWNLOADING -> DownloadState.Downloading
            Download.STATE_COMPLETED -> DownloadState.Downloaded
            Download.STATE_FAILED -> DownloadState.Failed
            Download.STATE_REMOVING -> DownloadState.Deleted
            Download.STATE_RESTARTING -> DownloadState.Queued
            else -> throw IllegalStateException("${this.state} is not a known Download state")
        }
    }

    /**
     * Each call resets estimatedBitrateBPS to zero. Ids, url, transport, metadata, license and
     * bookmark are kept from this object.
     */
    fun update(download: Download): DownloadItemData {
        // Sizes use decimal kilobytes, and toLong truncates, so 2,999 bytes becomes 2 KB.
        val availableDownloadSizeKb = download.bytesDownloaded.toDouble() * TO_KILOBYTES
        // Total size is extrapolated from progress, e.g. 5,000,000 bytes at 25.0 percent gives
        // 20,000,000 bytes, or 20,000 KB. When the percent is zero or unknown, the previous
        // estimate is kept.
        val estimatedTotalDownloadSizeKb =
            if (download.percentDownloaded > 0) {
                download.bytesDownloaded * 100.0 / download.percentDownloaded * TO_KILOBYTES
            } else {
                this.estimatedTotalDownloadSizeKb.toDouble()
            }
        return this.copy(
            state = download.toDownloadState(),
            estimatedBitrateBPS = 0,
            availableDownloadSizeKb = availableDownloadSizeKb.toLong(),
            estimatedTotalDownloadSizeKb = estimatedTotalDownloadSizeKb.toLong()
        )
    }

    /**
     * When licenseInformation is null, a license is built with two nulls and offlineMetaData, so
     * the offline metadata still reaches the DownloadItem. When licenseInformation is set,
     * offlineMetaData is not passed on.
     */
    fun to(): DownloadItem {
        return DownloadItem(
            id = this.id,
            url = this.url,
            contentId = this.contentId,
            assetId = this.assetId,
            state = this.state,
            transport = this.transport,
            estimatedBitrateBPS = this.estimatedBitrateBPS,
            availableDownloadSizeKb = this.availableDownloadSizeKb,
            estimatedTotalDownloadSizeKb = this.estimatedTotalDownloadSizeKb,
            metaData = this.metaData,
            licenseInformation = licenseInformation
                ?: DownloadLicenseInformation(null, null, offlineMetaData),
            bookmark = bookmark
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeString(url)
        out.writeString(contentId)
        out.writeString(assetId)
        // Enums are written by name and read back with valueOf. Renaming a constant makes earlier
        // parcels throw IllegalArgumentException on read.
        out.writeString(state.name)
        out.writeString(transport.name)
        out.writeInt(estimatedBitrateBPS)
        out.writeLong(availableDownloadSizeKb)
        out.writeLong(estimatedTotalDownloadSizeKb)
        // A present map writes 1, then its size, then key and value pairs. A null map writes only
        // 0. Values here may be null.
        metaData?.let { item ->
            out.writeInt(1)
            out.writeInt(item.size)
            item.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        } ?: out.writeInt(0)
        offlineMetaData?.let { item ->
            out.writeInt(1)
            out.writeInt(item.size)
            item.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        } ?: out.writeInt(0)
        // The nested object writes its own fields right after the flag. Its creator must read back
        // exactly that much, or every later read shifts.
        licenseInformation?.let { item ->
            out.writeInt(1)
            item.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        bookmark?.let { item ->
            out.writeInt(1)
            item.writeToParcel(out, flags)
        } ?: out.writeInt(0)

    }

    class Creator : Parcelable.Creator<DownloadItemData> {
        /**
         * Reads happen in the same order as writeToParcel. A missing string for a non-null field
         * fails at !! with NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DownloadItemData {
            return DownloadItemData(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                contentId = parcel.readString()!!,
                assetId = parcel.readString()!!,
                state = DownloadState.valueOf(parcel.readString()!!),
                transport = OVP.Transport.valueOf(parcel.readString()!!),
                estimatedBitrateBPS = parcel.readInt(),
                availableDownloadSizeKb = parcel.readLong(),
                estimatedTotalDownloadSizeKb = parcel.readLong(),
                metaData = if (0 == parcel.readInt()) null else HashMap<String, String?>().apply {
                    val size: Int = parcel.readInt()
                    repeat(size) {
                        // Kotlin evaluates arguments left to right, so the key is read before its
                        // value, which matches the write order.
                        put(parcel.readString()!!, parcel.readString())
                    }
                },
                offlineMetaData = if (0 == parcel.readInt()) null else HashMap<String, String>().apply {
                    val size: Int = parcel.readInt()
                    repeat(size) {
                        // Values in offlineMetaData are non-null, so a null value written here
                        // fails on read.
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                },
                licenseInformation = if (0 == parcel.readInt()) null else DownloadLicenseInformation.CREATOR.createFromParcel(
                    parcel
                ),
                bookmark = if (0 == parcel.readInt()) null else parcelableCreator<Bookmark>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DownloadItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 1 KB is taken as 1,000 bytes.
         */
        private const val TO_KILOBYTES = 0.001

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadItemData> = Creator()
    }
}
