package com.solroria.scte35

/**
 * A splice_descriptor of a splice_info_section.
 */
sealed class SpliceDescriptor(val tag: Int, val identifier: Long) {

    /**
     * A segmentation_descriptor (tag 0x02). duration is in 90 kHz ticks; upid holds one UPID, or
     * each UPID of a MID UPID.
     */
    class Segmentation(
        identifier: Long,
        val segmentationEventId: Long,
        val cancelled: Boolean,
        val segmentationType: SegmentationType?,
        val duration: Long?,
        val upidType: Int?,
        val upid: List<UPID>?,
        val segmentNum: Int?,
        val segmentsExpected: Int?
    ) : SpliceDescriptor(TAG, identifier) {
        companion object {
            const val TAG = 0x02
        }
    }

    /**
     * Any other descriptor, kept as its raw bytes.
     */
    class Other(tag: Int, identifier: Long, val data: ByteArray) : SpliceDescriptor(tag, identifier)
}
