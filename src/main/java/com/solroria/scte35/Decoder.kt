/*
 * Parses the binary splice_info_section of an SCTE-35 message into a SpliceInfoSection. decode
 * reads the header fields in order with one BitReader, then reads a splice time for time_signal
 * and splice_insert commands. For unencrypted sections it then reads the descriptor loop:
 * segmentation descriptors become Segmentation objects, and others keep their raw bytes. Byte
 * offsets noted before each variable-length part let the reader seek past whatever it did not
 * consume. Parsing runs on first access to spliceInfoSection, and running past the data throws
 * IllegalArgumentException there.
 */
package com.solroria.scte35

import java.util.Base64

/**
 * Decodes the binary splice_info_section of an SCTE-35 message.
 */
class Decoder(private val data: ByteArray) {

    /**
     * Parsed on first access and then cached, so a parse error is thrown when the property is
     * read, not when the Decoder is constructed.
     */
    val spliceInfoSection: SpliceInfoSection by lazy { decode() }

    private fun decode(): SpliceInfoSection {
        val reader = BitReader(data)
        val tableId = reader.readInt(8)
        if (tableId != SCTE35.TableId) {
            throw IllegalArgumentException("Not an SCTE-35 splice_info_section (table_id $tableId)")
        }
        // Fields the model does not keep are still read so that the cursor reaches
        // protocol_version at bit 24.
        reader.readBits(1) // section_syntax_indicator
        reader.readBits(1) // private_indicator
        reader.readBits(2) // sap_type
        reader.readBits(12) // section_length
        val protocolVersion = reader.readInt(8)
        val encrypted = reader.readBoolean()
        reader.readBits(6) // encryption_algorithm
        // A 33-bit value needs a Long, because readInt would cut it to 32 bits.
        val ptsAdjustment = reader.readBits(33)
        reader.readBits(8) // cw_index
        val tier = reader.readInt(12)
        val commandLength = reader.readInt(12)
        val commandType = reader.readInt(8)
        // The header takes 112 bits (14 bytes), so the command starts exactly on this byte offset.
        val commandStart = reader.bytePosition
        val ptsTime = readSpliceTime(reader, commandType)
        // Unless commandLength is 0xFFF, the cursor jumps to the command's end, past fields
        // readSpliceTime left unread. With 0xFFF it stays where readSpliceTime stopped.
        if (commandLength != 0xFFF) {
            reader.seekToByte(commandStart + commandLength)
        }
        val descriptors = mutableListOf<SpliceDescriptor>()
        // An encrypted section gets an empty descriptor list.
        if (!encrypted) {
            val loopLength = reader.readInt(16)
            val loopEnd = reader.bytePosition + loopLength
            while (reader.bytePosition + 2 <= loopEnd) {
                val tag = reader.readInt(8)
                val length = reader.readInt(8)
                val start = reader.bytePosition
                // The 4-byte identifier counts toward length, which is why Other keeps length - 4
                // bytes.
                val identifier = reader.readBits(32)
                descriptors.add(
                    if (tag == SpliceDescriptor.Segmentation.TAG) {
                        readSegmentation(reader, identifier, start + length)
                    } else {
                        SpliceDescriptor.Other(tag, identifier, reader.readBytes(length - 4))
                    }
                )
                // Seeking to the declared end keeps the next descriptor aligned however many bytes
                // the reader consumed, for example after a cancelled segmentation descriptor.
                reader.seekToByte(start + length)
            }
        }
        return SpliceInfoSection(
            tableId, protocolVersion, encrypted, ptsAdjustment, tier, commandType, ptsTime, descriptors
        )
    }

    /**
     * The splice time of a time_signal or of a splice_insert (program splice, not immediate); null
     * for other commands or when no time is specified.
     */
    private fun readSpliceTime(reader: BitReader, commandType: Int): Long? {
        return when (commandType) {
            SpliceInfoSection.TIME_SIGNAL -> readTime(reader)
            SpliceInfoSection.SPLICE_INSERT -> {
                reader.readBits(32) // splice_event_id
                // A cancelled event has no time. Returning early leaves the remaining command bits
                // to the seek in decode.
                if (reader.readBoolean()) return null // splice_event_cancel_indicator
                reader.readBits(7)
                reader.readBits(1) // out_of_network_indicator
                val programSplice = reader.readBoolean()
                reader.readBits(1) // duration_flag
                val immediate = reader.readBoolean()
                reader.readBits(4)
                if (programSplice && !immediate) readTime(reader) else null
            }
            else -> null
        }
    }

    private fun readTime(reader: BitReader): Long? {
        // With time_specified_flag set, a splice_time is 1 + 6 + 33 bits (5 bytes). Without it,
        // the splice_time is 1 + 7 bits (1 byte) and the result is null.
        return if (reader.readBoolean()) {
            reader.readBits(6)
            reader.readBits(33)
        } else {
            reader.readBits(7)
            null
        }
    }

    private fun readSegmentation(reader: BitReader, identifier: Long, end: Int): SpliceDescriptor.Segmentation {
        val eventId = reader.readBits(32)
        val cancelled = reader.readBoolean()
        reader.readBits(7)
        if (cancelled) {
            return SpliceDescriptor.Segmentation(identifier, eventId, true, null, null, null, null, null, null)
        }
        val programSegmentation = reader.readBoolean()
        val hasDuration = reader.readBoolean()
        reader.readBits(1) // delivery_not_restricted_flag
        reader.readBits(5)
        if (!programSegmentation) {
            val componentCount = reader.readInt(8)
            // Each component entry takes 6 bytes, so 3 components skip 18 bytes; the entries are
            // not kept.
            reader.skipBytes(componentCount * 6)
        }
        val duration = if (hasDuration) reader.readBits(40) else null
        val upidType = reader.readInt(8)
        val upidLength = reader.readInt(8)
        val upidBytes = reader.readBytes(upidLength)
        // Given the enum's order, UPID.Type.MID.ordinal is 13. A MID is split into its inner
        // UPIDs.
        val upids = if (upidType == UPID.Type.MID.ordinal) readMid(upidBytes) else listOf(UPID(upidType, upidBytes))
        val typeId = reader.readInt(8)
        // These two fields are read only while bytes remain before the descriptor's end; otherwise
        // they are null.
        val segmentNum = if (reader.bytePosition < end) reader.readInt(8) else null
        val segmentsExpected = if (reader.bytePosition < end) reader.readInt(8) else null
        return SpliceDescriptor.Segmentation(
            identifier, eventId, false, SegmentationType.fromId(typeId), duration, upidType, upids,
            segmentNum, segmentsExpected
        )
    }

    /**
     * A MID UPID holds several UPIDs, each as type, length and bytes.
     */
    private fun readMid(bytes: ByteArray): List<UPID> {
        val reader = BitReader(bytes)
        val upids = mutableListOf<UPID>()
        // Each inner UPID needs two header bytes, so a single trailing byte is ignored.
        while (reader.bytePosition + 2 <= bytes.size) {
            val type = reader.readInt(8)
            val length = reader.readInt(8)
            upids.add(UPID(type, reader.readBytes(length)))
        }
        return upids
    }

    companion object {
        /**
         * A decoder of a base64-encoded SCTE-35 message (as in an HLS SCTE35 or DATERANGE tag).
         */
        @JvmStatic
        fun base64Decoder(encoded: String): Decoder = Decoder(Base64.getDecoder().decode(encoded.trim()))
    }
}
