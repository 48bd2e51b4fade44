/*
 * Decodes base64 SCTE-35 cue messages into AdCue objects for ad breaks. generateAdCue turns the
 * text into a bit Parser, then parseScte35Message reads the splice_info_section fields in wire
 * order. It branches on the command type to the splice insert or time signal readers, then
 * collects each splice descriptor through the avail, DTMF and segmentation readers. The
 * segmentation reader hands its UPID bytes to parseSegmentationUpidArray, which turns them into
 * signal id strings with the number, identifier, text, hex and JSON helpers further down. Every
 * reader advances the same Parser, so the order of calls must match the field order on the wire.
 */
package com.sky.core.player.sdk.addon.scte35Parser

import com.sky.core.player.addon.common.internal.util.NativeLoggerImpl
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.scte35Parser.data.SCTE35AdvertData
import com.sky.core.player.addon.common.util.ResourcePool
import com.sky.core.player.sdk.addon.scte35Parser.BitField.Parser
import com.sky.core.player.sdk.addon.scte35Parser.data.Component
import com.sky.core.player.sdk.addon.scte35Parser.data.SegmentationDescriptor
import com.sky.core.player.sdk.addon.scte35Parser.data.SegmentationTypeId
import com.sky.core.player.sdk.addon.scte35Parser.data.SegmentationUpid
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Keeps no per-message state: the decoder and logger are created once per instance, and everything
 * read from a cue lives in the Parser and the objects built from it.
 */
@OptIn(ExperimentalUnsignedTypes::class)
internal class AdCueGenerator {
    /**
     * Passed to BitField.valueOfBase64 to turn each cue's base64 text into bits.
     */
    private val decoder = Base64DecoderImpl()
    /**
     * Logs under TAG; used here only to note an auto-return flag in a splice insert.
     */
    private val logger = NativeLoggerImpl(TAG)

    /**
     * Takes a (timecode, base64 message) pair. It returns an AdCue only when the message yields a
     * placement start descriptor, a primary break descriptor with UPIDs, and a first signal id
     * from them; if any of these is missing it returns null. The allowed type list is used both to
     * pick descriptors and to set the isValid flag.
     */
    fun generateAdCue(
        scteCue: Pair<Long, String>,
        allowedSegmentationTypeIds: List<SegmentationTypeId>
    ): AdCue? {
        var adCue: AdCue? = null
        val message: String = scteCue.second
        // Base64 decoding happens here, before the try below, so any exception from decoding
        // reaches the caller without the Scte35ParseException wrapper.
        val parser: Parser = BitField.valueOfBase64(
            base64 = message,
            base64Decoder = decoder
        ).parser()
        // Pair is a data class, so this hash combines timecode and message: the same cue always
        // gives the same identifier. The value is an Int widened to Long.
        val identifier: Long = scteCue.hashCode().toLong()
        val scteTimeCode: Long = scteCue.first
        // Running out of bits surfaces as IndexOutOfBoundsException and gets a specific message.
        // Every other exception, including the UnsupportedOperationException thrown for unhandled
        // commands or descriptor tags, is wrapped with its own message appended.
        val scte35Message: AbstractScte35Message = try {
            parseScte35Message(parser)
        } catch (e: IndexOutOfBoundsException) {
            throw Scte35ParseException(
                "Malformed SCTE-35: Parser ran out of bits while attempting to parse the message.",
                e
            )
        } catch (e: Exception) {
            throw Scte35ParseException("Malformed SCTE-35: " + e.message, e)
        }

        // spliceInfo is nullable, so a message without a section finds no descriptor and the
        // method returns null.
        val spliceDescriptors = scte35Message.spliceInfo?.spliceDescriptors

        val descriptor = spliceDescriptors?.let {
            placementOpportunityStartDescriptor(
                it,
                allowedSegmentationTypeIds
            )
        }
        if (descriptor != null) {
            // Duration, break index and type come from the placement start descriptor, whereas the
            // break id and advert data below come from the UPIDs of the descriptor picked by
            // primaryBreakDescriptor.
            val durationMs = descriptor.segmentationDurationInMillis
            // segmentNum is a signed Byte, so the toInt below maps 0x05 to 5 but 0xFF to -1.
            val adBreakIndex = descriptor.segmentNum
            val segmentationTypeId = descriptor.segmentationTypeId

            val primaryDescriptor =
                spliceDescriptors?.let { primaryBreakDescriptor(it, allowedSegmentationTypeIds) }
            if (primaryDescriptor != null) {
                val segmentationUpids = primaryDescriptor.segmentationUpids
                if (segmentationUpids != null) {
                    val assetId = getFirstSignalId(segmentationUpids)
                    if (assetId != null) {
                        // isValid gets hasElapsed as false, so here validity depends only on the
                        // raw text being non-empty and the type id being in the allowed list; raw
                        // keeps the original base64 text.
                        adCue = AdCue(
                            scteTimeCode = scteTimeCode,
                            durationMs = durationMs,
                            emitRaw = true,
                            identifier = identifier,
                            raw = message,
                            segmentationTypeId = segmentationTypeId,
                            breakId = assetId.signalId,
                            adBreakIndex = adBreakIndex.toInt(),
                            isValid = isValidSignal(
                                hasElapsed = false,
                                raw = message,
                                segmentationTypeId = segmentationTypeId,
                                allowedSegmentationTypeIds = allowedSegmentationTypeIds
                            ),
                            scte35Type = scte35Message.type,
                            spliceTimeMs = getSpliceTimeAndAdjustment(scte35Message),
                            scte35AdvertData = assetId.scte35AdvertData,
                        )
                    }
                }
            }
        }
        return adCue
    }

    /**
     * Reads the section header in wire order: table id, two flags, 2 reserved bits, 12-bit section
     * length, protocol version, encryption flag and 6-bit algorithm, 33-bit PTS adjustment, CW
     * index, 12-bit tier, 12-bit command length, then the command type byte.
     */
    internal fun parseScte35Message(parser: Parser): AbstractScte35Message {
        // This is the value returned when the command type matches none of the branches below, for
        // example 0xFF, which toInt turns into -1.
        var scte35Message: AbstractScte35Message = SpliceNullMessage()
        val tableId: Byte = parser.nextByte()
        val spliceInfoSection = SpliceInfoSection(tableId)
        spliceInfoSection.sectionSyntaxIndicator = parser.nextBoolean()
        spliceInfoSection.privateIndicator = parser.nextBoolean()
        parser.nextBits(RESERVED_2_BITS) // reserved
        spliceInfoSection.sectionLength = parser.nextInt(SECTION_LENGTH_IN_BITS)
        spliceInfoSection.protocolVersion = parser.nextByte()
        spliceInfoSection.encryptedPacket = parser.nextBoolean()
        spliceInfoSection.encryptionAlgorithm =
            parser.nextBits(ENCRYPTION_ALGORITHM_IN_BITS).longValue().toInt().toByte()
        spliceInfoSection.ptsAdjustment = parser.nextLong(PTS_ADJUSTMENT_IN_BITS)
        spliceInfoSection.cwIndex = parser.nextByte()
        spliceInfoSection.tier = parser.nextInt(TIER_IN_BITS)
        spliceInfoSection.spliceCommandLength = parser.nextInt(SPLICE_COMMAND_LENGTH_IN_BITS)
        spliceInfoSection.spliceCommandType = parser.nextByte()

        // Each supported branch reads its command body before the descriptor loop, because
        // descriptors follow the command on the wire. Schedule and bandwidth reservation throw,
        // and generateAdCue reports them as malformed.
        when (spliceInfoSection.spliceCommandType.toInt()) {
            SPLICE_NULL -> {
                scte35Message = SpliceNullMessage()
                scte35Message.spliceInfo = spliceInfoSection
            }
            SPLICE_SCHEDULE -> {
                throw UnsupportedOperationException("splice_schedule command is not currently supported")
            }
            SPLICE_INSERT -> {
                scte35Message = SpliceInsertMessage()
                scte35Message.spliceInsert = parseSpliceInsert(parser)
                scte35Message.spliceInfo = spliceInfoSection
            }
            TIME_SIGNAL -> {
                scte35Message = TimeSignalMessage()
                scte35Message.spliceTime = parseSpliceTime(parser)
                scte35Message.spliceInfo = spliceInfoSection
            }
            BANDWIDTH_RESERVATION -> {
                throw UnsupportedOperationException("bandwidth_reservation command is not currently supported")
            }
        }

        // Assume that there's no private_command within the splice_insert
        spliceInfoSection.spliceDescriptorLoopLength = parser.nextInt(SPLICE_DESCRIPTOR_LOOP_LENGTH_IN_BITS)
        // The counter starts one below the declared loop length. Each tag byte takes one off, each
        // descriptor takes off the count its reader reports, and the loop ends once the counter
        // reaches zero or below. Descriptors are appended in message order.
        var loopLength: Int = spliceInfoSection.spliceDescriptorLoopLength - 1
        while (loopLength > 0) {
            val spliceDescriptorTag = parser.nextByte()
            loopLength--

            when (spliceDescriptorTag.toInt()) {
                AVAIL_DESCRIPTOR -> {
                    parseAvailDescriptor(parser, spliceDescriptorTag).also { spliceDescriptor ->
                        spliceInfoSection.spliceDescriptors.add(spliceDescriptor)
                    }
                    // Avail descriptors have a fixed size, so a constant is subtracted here
                    // instead of a count returned by the reader.
                    loopLength -= AVAIL_DESCRIPTOR_LENGTH_IN_BYTES
                }
                DTMF_DESCRIPTOR -> {
                    val pair = parseDtmfDescriptor(parser, spliceDescriptorTag).also { spliceDescriptorWithValue ->
                        spliceDescriptorWithValue.first.let { spliceDescriptor ->
                            spliceInfoSection.spliceDescriptors.add(spliceDescriptor)
                        }
                    }
                    val lengthInBits = pair.second
                    loopLength -= lengthInBits
                }
                SEGMENTATION_DESCRIPTOR -> {
                    val pair = parseSegmentationDescriptor(
                        parser,
                        spliceDescriptorTag
                    ).also { spliceDescriptorWithValue ->
                        spliceDescriptorWithValue.first.let { spliceDescriptor ->
                            spliceInfoSection.spliceDescriptors.add(
                                spliceDescriptor
                            )
                        }
                    }
                    val lengthInBits = pair.second
                    loopLength -= lengthInBits
                }
                else -> {
                    // Tags above 0x7F read as negative Bytes and land here too, which aborts the
                    // whole parse.
                    throw UnsupportedOperationException("Splice descriptor tag with value $spliceDescriptorTag is not currently supported.")
                }
            }
        }
        // The final 32 bits are stored as crc32 on the section; the returned message shares this
        // same section object.
        spliceInfoSection.crc32 = parser.nextInt(32)
        return scte35Message
    }

    /**
     * The caller has already consumed the tag byte. This reads the length byte, a 32-bit
     * identifier and a 32-bit provider avail id, 9 bytes in all, which matches
     * AVAIL_DESCRIPTOR_LENGTH_IN_BYTES.
     */
    private fun parseAvailDescriptor(parser: Parser, spliceDescriptorTag: Byte): AvailDescriptor {
        val availDescriptor = AvailDescriptor()
        availDescriptor.spliceDescriptorTag = spliceDescriptorTag
        availDescriptor.descriptorLength = parser.nextByte()
        availDescriptor.identifier = parser.nextInt(IDENTIFIER_IN_BITS)
        availDescriptor.providerAvailId = parser.nextInt(PROVIDER_AVAIL_ID_IN_BITS)
        return availDescriptor
    }

    /**
     * Returns the descriptor and a byte count: 7 for length, identifier, preroll and the
     * count/reserved byte, plus one per DTMF character, so a count of 3 yields 10. The 3-bit count
     * limits the array to 0..7 bytes.
     */
    private fun parseDtmfDescriptor(parser: Parser, spliceDescriptorTag: Byte): Pair<DtmfDescriptor, Int> {
        var totalBits = 7
        val dtmfDescriptor = DtmfDescriptor()
        dtmfDescriptor.spliceDescriptorTag = spliceDescriptorTag
        dtmfDescriptor.descriptorLength = parser.nextByte()
        dtmfDescriptor.identifier = parser.nextInt(IDENTIFIER_IN_BITS)
        dtmfDescriptor.preroll = parser.nextByte()
        dtmfDescriptor.dtmfCount = parser.nextBits(DTMF_COUNT_IN_BITS).value().toByte()
        parser.nextBits(RESERVED_5_BITS)
        dtmfDescriptor.dtmfBytes = ByteArray(size = dtmfDescriptor.dtmfCount.toInt()) {
            totalBits++
            parser.nextByte()
        }
        return Pair(dtmfDescriptor, totalBits)
    }

    /**
     * Returns the descriptor plus a running count that the caller subtracts from its loop counter.
     * Fields after the cancel indicator are read only when the event is not cancelled; a cancelled
     * descriptor keeps its default values for them.
     */
    private fun parseSegmentationDescriptor(parser: Parser, spliceDescriptorTag: Byte): Pair<SegmentationDescriptor, Int> {
        var bitCount = 0

        if (spliceDescriptorTag.toInt() == -1) {
            throw Scte35ParseException("No Tag is set")
        }

        val segmentationDescriptor = SegmentationDescriptor()
        segmentationDescriptor.spliceDescriptorTag = spliceDescriptorTag
        segmentationDescriptor.descriptorLength = parser.nextByte()
        segmentationDescriptor.identifier = parser.nextInt(IDENTIFIER_IN_BITS)

        segmentationDescriptor.segmentationEventId = parser.nextInt(SEGMENTATION_EVENT_ID_IN_BITS)
        bitCount += 10

        segmentationDescriptor.segmentationEventCancelIndicator = parser.nextBoolean()
        parser.nextBits(RESERVED_7_BITS)
        if (!segmentationDescriptor.segmentationEventCancelIndicator) {
            segmentationDescriptor.programSegmentationFlag = parser.nextBoolean()
            segmentationDescriptor.segmentationDurationFlag = parser.nextBoolean()
            segmentationDescriptor.deliveryNotRestrictedFlag = parser.nextBoolean()

            // When delivery is not restricted, the 5 restriction bits are reserved and skipped, so
            // the byte is consumed either way.
            if (!segmentationDescriptor.deliveryNotRestrictedFlag) {
                segmentationDescriptor.webDeliveryAllowedFlag = parser.nextBoolean()
                segmentationDescriptor.noRegionalBlackoutFlag = parser.nextBoolean()
                segmentationDescriptor.archiveAllowedFlag = parser.nextBoolean()
                segmentationDescriptor.deviceRestrictions =
                    parser.nextBits(DEVICE_RESTRICTIONS_IN_BITS).longValue().toInt().toByte()
            } else {
                parser.nextBits(RESERVED_5_BITS)
            }
            bitCount = 11

            // Component mode: a count byte follows, then 6-byte entries, each read by
            // parseComponent.
            if (!segmentationDescriptor.programSegmentationFlag) {
                segmentationDescriptor.componentCount = parser.nextByte()
                bitCount++
                val componentCount = segmentationDescriptor.componentCount.toInt()

                repeat(componentCount) {
                    segmentationDescriptor.components.add(parseComponent(parser))
                    bitCount += COMPONENT_LENGTH_IN_BYTES
                }
            }
            // The duration takes 7 reserved bits plus 33 bits, five bytes in total.
            if (segmentationDescriptor.segmentationDurationFlag) {
                parser.nextBits(RESERVED_7_BITS)
                segmentationDescriptor.segmentationDuration = parser.nextLong(PTS_TIME_IN_BITS)
                bitCount += 5
            }

            segmentationDescriptor.segmentationUpidType = parser.nextByte()
            bitCount++

            segmentationDescriptor.segmentationUpidLength = parser.nextByte()
            val segUpidInBits = parseSegmentationUpidArray(
                parser,
                segmentationDescriptor.segmentationUpidType,
                segmentationDescriptor.segmentationUpidLength.toInt()
            )
            segmentationDescriptor.segmentationUpids.addAll(segUpidInBits.first)
            // The reader reports how many UPID bytes it consumed; adding one for the length byte
            // keeps the count used for bytesToRead in step with the parser.
            bitCount += 1 + segUpidInBits.second

            segmentationDescriptor.segmentationTypeId = parser.nextByte()
            segmentationDescriptor.segmentNum = parser.nextByte()
            segmentationDescriptor.segmentsExpected = parser.nextByte()
            bitCount += 3

            // Adding sub segment if defined in the message
            val bytesToRead = segmentationDescriptor.descriptorLength.toInt() - (bitCount - 1)

            // bytesToRead is what remains of descriptorLength beyond the counted fields. Example:
            // descriptorLength 30, program mode, duration present and an 8-byte UPID give a count
            // of 11+5+1+(1+8)+3 = 29, so 30-28 = 2 bytes remain. For the two opportunity start
            // types these become the sub-segment fields. Any other leftover is skipped byte by
            // byte so the following fields stay aligned.
            if ((segmentationDescriptor.segmentationTypeId == SegmentationTypeId.PROVIDER_OPPORTUNITY_START.id()
                        || segmentationDescriptor.segmentationTypeId == SegmentationTypeId.DISTRIBUTOR_PLACEMENT_OPPORTUNITY_START.id())
                && bytesToRead == 2
            ) {
                segmentationDescriptor.subSegmentNum = parser.nextByte()
                segmentationDescriptor.subSegmentsExpected = parser.nextByte()
                bitCount += 2
            } else {
                segmentationDescriptor.subSegmentNum = 0x0.toByte()
                segmentationDescriptor.subSegmentsExpected = 0x0.toByte()
                if (bytesToRead > 0) {
                    repeat(bytesToRead) {
                        parser.nextByte()
                        bitCount++
                    }
                }
            }
        }
        return Pair(segmentationDescriptor, bitCount)
    }

    /**
     * Reads segmentationUpidLength bytes of UPID data into one or more SegmentationUpid entries
     * and returns them with the number of bytes consumed. A zero length reads nothing and returns
     * a single entry with an empty signal id and a count of 0.
     */
    internal fun parseSegmentationUpidArray(
        parser: Parser,
        segmentationUpidType: Byte,
        segmentationUpidLength: Int
    ): Pair<List<SegmentationUpid>, Int> {
        val segmentationUpidArray = mutableListOf<SegmentationUpid>()

        var segUpidType = segmentationUpidType
        var segUpidLength = segmentationUpidLength
        var bytes = 0
        if (segmentationUpidLength == 0) {
            val segmentationUpid = SegmentationUpid()
            segmentationUpid.signalId = ""
            segmentationUpidArray.add(segmentationUpid)
        } else {
            // Without type 0x0D, one pass adds the whole declared length to bytes, so the loop
            // runs once.
            while (bytes < segmentationUpidLength) {
                // For type 0x0D, the two header bytes count toward the outer length and replace
                // the outer type and length for this entry. Example: an outer length of 20 holding
                // two entries of type 8 with length 8 adds 2+8 per entry, so bytes reaches 20 and
                // the loop stops.
                val segmentationUpid = SegmentationUpid()

                // each upid carries its own type and length
                if (segmentationUpidType.toInt() == 0x0D) {
                    segmentationUpid.segmentationUpidType = parser.nextByte()
                    segmentationUpid.length = parser.nextByte()
                    bytes += 2
                    segUpidLength = segmentationUpid.length.toInt()
                    segUpidType = segmentationUpid.segmentationUpidType
                }

                val signalId: String?
                when {
                    // The whole entry is read as one unsigned big-endian number and written in
                    // decimal by parseBytesAsNumber.
                    segUpidType.toInt() == 8 -> {
                        val signalIdBytes = readBytes(
                            parser = parser,
                            length = segUpidLength
                        )
                        bytes += segUpidLength
                        signalId = parseBytesAsNumber(signalIdBytes = signalIdBytes)
                    }
                    // The first two bytes become a decimal prefix and the rest become hex groups;
                    // see formatAsEIDRId.
                    segUpidType.toInt() == 10 -> { // EIDR
                        val signalIdBytes = readBytes(
                            parser = parser,
                            length = segUpidLength
                        )
                        bytes += segUpidLength
                        signalId = formatAsEIDRId(signalBytes = signalIdBytes)
                    }
                    // These types are decoded directly as text.
                    segUpidType.toInt() == 1 || segUpidType.toInt() == 3 || segUpidType.toInt() == 9 || segUpidType.toInt() == 14 -> {
                        val signalIdBytes = readBytes(
                            parser = parser,
                            length = segUpidLength
                        )
                        bytes += segUpidLength
                        signalId = parseBytesAsAscii(signalIdBytes = signalIdBytes)
                    }
                    // Type 12 starts with a 4-byte format identifier that selects how the rest is
                    // read. The first known identifier is followed by one skipped byte, 16 bytes
                    // shown as grouped hex and 5 discarded bytes, 26 bytes in all, counted
                    // regardless of the declared length.
                    segUpidType.toInt() == 12 -> {
                        val signalIdBytes = readBytes(
                            parser = parser,
                            length = SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES
                        )
                        bytes += SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES
                        val formatIdentifier = parseBytesAsAscii(signalIdBytes = signalIdBytes) // VMNU or NBCU
                        when (formatIdentifier) {
                            SegmentationDescriptor.FORMAT_IDENTIFIER_VMNU -> {
                                parser.nextByte()
                                bytes++
                                signalId = formatAsViacomProgramId(
                                    buildBytesAsHex(
                                        readBytes(
                                            parser = parser,
                                            length = SEG_UPID_TYPE_MPU_SIGNAL_ID_IN_BYTES
                                        )
                                    )
                                )
                                readBytes(
                                    parser = parser,
                                    length = RESERVED_5_BYTES
                                )
                                bytes += (SEG_UPID_TYPE_MPU_SIGNAL_ID_IN_BYTES + RESERVED_5_BYTES)
                            }
                            // The rest of the entry is read as JSON text into advert data, and its
                            // asset id becomes the signal id.
                            SegmentationDescriptor.FORMAT_IDENTIFIER_NBCU -> {
                                val nbcuDataBytes = readBytes(
                                    parser = parser,
                                    length = segUpidLength - SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES
                                )
                                val adData = formatAsNBCUData(nbcuDataBytes)
                                signalId = adData.assetId
                                segmentationUpid.scte35AdvertData = adData
                                bytes += (segUpidLength - SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES)
                            }
                            else -> {
                                // For an unknown format the remainder is skipped and signalId
                                // stays null, so the entry's signalId is left unassigned.
                                readBytes(
                                    parser = parser,
                                    length = segUpidLength - SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES
                                )
                                bytes += segUpidLength - SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES
                                signalId = null
                            }
                        }
                    }
                    else -> {
                        // Unsupported types are skipped but still produce an entry with an empty
                        // id, and the byte count stays in step.
                        signalId = ""
                        readBytes(
                            parser = parser,
                            length = segUpidLength
                        )
                        bytes += segUpidLength
                    }
                }
                // Only the unknown-format path leaves signalId null.
                if (signalId != null) {
                    segmentationUpid.signalId = signalId
                }
                segmentationUpidArray.add(segmentationUpid)
            }
        }
        return Pair(segmentationUpidArray, bytes)
    }

    /**
     * Reads 8 tag bits, 7 reserved bits and a 33-bit PTS offset, 48 bits in all: the 6 bytes the
     * segmentation reader counts per component.
     */
    private fun parseComponent(parser: Parser): Component {
        val component = Component()
        component.tag = parser.nextByte()
        parser.nextBits(RESERVED_7_BITS)
        component.ptsOffset = parser.nextLong(PTS_TIME_IN_BITS)
        return component
    }

    /**
     * Warning: Ignores Time Specified Flag if both Program Splice Flag and Splice Immediate Flag are set to 0.
     */
    private fun parseSpliceInsert(parser: Parser): SpliceInsert {
        val spliceInsert = SpliceInsert()
        spliceInsert.spliceEventID = parser.nextLong(SPLICE_EVENT_ID_IN_BITS)
        spliceInsert.spliceEventCancelIndicator = parser.nextBoolean()
        parser.nextBits(RESERVED_7_BITS)
        // A cancelled event carries only the 32-bit event id and the flag byte, so nothing else is
        // read and the remaining fields keep their defaults.
        if (spliceInsert.spliceEventCancelIndicator) return spliceInsert
        spliceInsert.outOfNetworkIndicator = parser.nextBoolean()
        spliceInsert.programSpliceFlag = parser.nextBoolean()
        spliceInsert.durationFlag = parser.nextBoolean()
        spliceInsert.spliceImmediateFlag = parser.nextBoolean()
        parser.nextBits(RESERVED_4_BITS)
        // A splice time is present only for program splices that are not immediate. It takes 40
        // bits when a time is given and 8 bits otherwise.
        if (spliceInsert.programSpliceFlag && !spliceInsert.spliceImmediateFlag) {
            spliceInsert.spliceTime = SpliceTime()
            spliceInsert.spliceTime.timeSpecifiedFlag = parser.nextBoolean()
            if (spliceInsert.spliceTime.timeSpecifiedFlag) {
                parser.nextBits(RESERVED_6_BITS)
                spliceInsert.spliceTime.ptsTime =
                    MpegTime(parser.nextLong(PTS_TIME_IN_BITS))
            } else {
                parser.nextBits(RESERVED_7_BITS)
            }
        }
        // The break duration is 1 auto-return bit, 6 reserved bits and 33 duration bits, five
        // bytes in all.
        if (spliceInsert.durationFlag) {
            spliceInsert.breakDuration.autoReturn = parser.nextBoolean()
            if (spliceInsert.breakDuration.autoReturn) {
                logger.debug("SpliceInsert Auto Return")
            }
            parser.nextBits(RESERVED_6_BITS)
            spliceInsert.breakDuration.duration =
                MpegTime(parser.nextLong(PTS_TIME_IN_BITS))
        }
        // These three fields are read for every insert that is not cancelled.
        spliceInsert.uniqueProgramID = parser.nextInt(UNIQUE_PROGRAM_ID_IN_BITS)
        spliceInsert.availNum = parser.nextByte()
        spliceInsert.availsExpected = parser.nextByte()
        return spliceInsert
    }

    /**
     * Reads 1 flag bit, then either 6 reserved bits and a 33-bit PTS (5 bytes in all) or 7
     * reserved bits (1 byte), which leaves the parser byte aligned.
     */
    private fun parseSpliceTime(parser: Parser): SpliceTime {
        val spliceTime = SpliceTime()
        spliceTime.timeSpecifiedFlag = parser.nextBoolean()

        if (spliceTime.timeSpecifiedFlag) {
            parser.nextBits(RESERVED_6_BITS)
            spliceTime.ptsTime = MpegTime(parser.nextLong(PTS_TIME_IN_BITS))
        } else {
            parser.nextBits(RESERVED_7_BITS)
        }
        return spliceTime
    }

    /**
     * Builds a binary string with 8 digits per byte, folds it into a Long and prints it as
     * unsigned decimal. For example, 0x01 0x00 gives "0000000100000000" and then "256"; an empty
     * array gives "0".
     */
    private fun parseBytesAsNumber(signalIdBytes: UByteArray): String {
        val signalIdStringBuilder = StringBuilder()
        for (i in signalIdBytes.indices) {
            var binString =
                (signalIdBytes[i].toInt() and BYTE_MASK).toString(RADIX_BIN).padStart(n = 8, padChar = '0')
            signalIdStringBuilder.append(binString)
        }
        val binString = signalIdStringBuilder.toString()
        val str = binString.trim()
        var xx = 0L
        // Bits are read big-endian, so the first bit read becomes the most significant.
        // Example: one byte 0x01 gives "00000001"; index 7 is the lowest bit, giving "1".
        // Kotlin masks shift counts to 6 bits, so inputs over 8 bytes fold back onto low bits.
        for (i in str.indices) if (str[i] == '1') xx = xx or (1L shl (str.length - 1 - i))
        return xx.toULong().toString(RADIX_DEC)
    }

    /**
     * Writes "10.", then the first two bytes as a big-endian decimal, a slash, and each later byte
     * as two hex digits with the first character upper-cased, adding a dash after the bytes at
     * index 3, 5, 7 and so on. Example: 0x00 0x05 0xAB 0xCD 0x12 gives "10.5/AbCd-12". Fewer than
     * two bytes throws IndexOutOfBoundsException.
     */
    private fun formatAsEIDRId(signalBytes: UByteArray): String {
        val eidrStringBuilder = StringBuilder()
        eidrStringBuilder.append("10.")

        val eidrParts = (((signalBytes[0].toInt() and BYTE_MASK) shl 8) or (signalBytes[1].toInt() and BYTE_MASK)).toString(RADIX_DEC)
        eidrStringBuilder.append(eidrParts)
        eidrStringBuilder.append("/")

        for (index in 2 until signalBytes.size) {
            val segment = signalBytes[index].toString(RADIX_HEX).padStart(n = 2, padChar = '0').replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
            eidrStringBuilder.append(segment)
            if ((index - 1) % HEX_DIGIT_PER_BYTE == 0) {
                eidrStringBuilder.append("-")
            }
        }
        // Walks back from the end past '0' and '-' characters. For example, 0x00 0x05 0xAB 0xCD
        // 0x00 first builds "10.5/AbCd-00" and is trimmed to "10.5/AbCd".
        var trimmedMessageLength = eidrStringBuilder.length - 1
        while (trimmedMessageLength > -1 && (eidrStringBuilder[trimmedMessageLength] == '0' || eidrStringBuilder[trimmedMessageLength] == '-')) trimmedMessageLength-- // Trim here the zeroes and the scores
        val trimmedMessage =
            if (trimmedMessageLength > -1) eidrStringBuilder.substring(0, trimmedMessageLength + 1) else ""
        return trimmedMessage
    }

    /**
     * Concatenates two lowercase hex digits per byte, so 16 bytes give the 32 characters the
     * grouping helper below expects.
     */
    private fun buildBytesAsHex(signalIdBytes: UByteArray): StringBuilder {
        val signalIdStringBuilder = StringBuilder()
        for (index in signalIdBytes.indices) {
            signalIdStringBuilder.append(getHexFromByte(signalIdBytes[index]))
        }
        return signalIdStringBuilder
    }

    /**
     * Invalid byte sequences do not throw; String substitutes replacement characters for them.
     */
    private fun parseBytesAsAscii(signalIdBytes: UByteArray): String { // UTF-8
        val id = signalIdBytes.toByteArray()
        val signalId = String(id)
        return signalId
    }

    /**
     * Splits the hex text into 8-4-4-4-rest groups joined by dashes, so 32 digits give the
     * 8-4-4-4-12 layout. Text shorter than 20 characters throws StringIndexOutOfBoundsException.
     */
    private fun formatAsViacomProgramId(hexBuilder: StringBuilder): String {
        val signalId = hexBuilder.substring(0, 8) + "-" + hexBuilder.substring(8, 12) + "-" +
                hexBuilder.substring(12, 16) + "-" + hexBuilder.substring(16, 20) + "-" +
                hexBuilder.substring(20)
        return signalId
    }

    /**
     * Tries a full decode with the shared JSON parser from ResourcePool. On any failure it falls
     * back to advert data holding only the asset id read leniently by parseAssetId, which may be
     * empty.
     */
    private fun formatAsNBCUData(signalIdBytes: UByteArray): SCTE35AdvertData {
        val nbcuJson = parseBytesAsAscii(signalIdBytes)
        return try {
            ResourcePool.jsonParser().decodeFromString(SCTE35AdvertData.serializer(), nbcuJson)
        } catch (e: Exception) {
            SCTE35AdvertData(assetId = parseAssetId(nbcuJson))
        }
    }

    /**
     * Gives two lowercase digits for each value in 0..255; for example, 0x0A gives "0a".
     */
    private fun getHexFromByte(signalIdByte: UByte): String {
        return (signalIdByte.toInt() and BYTE_MASK and 0xFF).toString(RADIX_HEX).padStart(
            n = HEX_DIGIT_PER_BYTE,
            padChar = '0'
        )
    }

    /**
     * Reads length whole bytes in order; a negative length throws from the UByteArray constructor.
     */
    private fun readBytes(parser: Parser, length: Int): UByteArray {
        return UByteArray(length) { parser.nextByte().toUByte() }
    }

    /**
     * True only when the cue has not elapsed, the raw text is non-empty, and the type id is
     * non-null and maps to an entry in the allowed list. An empty allowed list makes every cue
     * invalid.
     */
    private fun isValidSignal(
        hasElapsed: Boolean,
        raw: String,
        segmentationTypeId: Byte?,
        allowedSegmentationTypeIds: List<SegmentationTypeId>
    ): Boolean {
        return !hasElapsed
                && raw.isNotEmpty()
                && segmentationTypeId != null
                && allowedSegmentationTypeIds.contains(
            SegmentationTypeId.valueOfId(
                segmentationTypeId
            )
        )
    }

    /**
     * @param jsonString 'json string without any format'
     */
    private fun parseAssetId(jsonString: String): String {
        // Returns the content of a top-level "assetId" primitive. It returns an empty string when
        // the text is not a JSON object, the key is missing, or its value is not a primitive.
        return try {
            val jsonObject: JsonObject =
                Json.parseToJsonElement(jsonString).jsonObject
            jsonObject["assetId"]?.jsonPrimitive?.content ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Command type values, descriptor tags and field widths used by the readers above; widths are
     * in bits unless the name says bytes.
     */
    companion object {
        private const val TAG = "AdCueGenerator"

        private const val SPLICE_NULL = 0x00
        private const val SPLICE_SCHEDULE = 0x04
        private const val SPLICE_INSERT = 0x05
        private const val TIME_SIGNAL = 0x06
        private const val BANDWIDTH_RESERVATION = 0x07

        private const val AVAIL_DESCRIPTOR = 0x00
        private const val DTMF_DESCRIPTOR = 0x01
        private const val SEGMENTATION_DESCRIPTOR = 0x02

        private const val AVAIL_DESCRIPTOR_LENGTH_IN_BYTES = 9

        private const val RESERVED_7_BITS = 7
        private const val RESERVED_6_BITS = 6
        private const val RESERVED_5_BITS = 5
        private const val RESERVED_4_BITS = 4
        private const val RESERVED_2_BITS = 2
        private const val RESERVED_5_BYTES = 5
        private const val BITS_IN_BOOLEAN = 1
        private const val ENCRYPTION_ALGORITHM_IN_BITS = 6
        private const val TIER_IN_BITS = 12
        private const val UNIQUE_PROGRAM_ID_IN_BITS = 16
        private const val SECTION_LENGTH_IN_BITS = 12
        private const val DEVICE_RESTRICTIONS_IN_BITS = 2
        /**
         * 33 bits is the MPEG PTS width, shared by splice times, durations and component offsets.
         */
        private const val PTS_TIME_IN_BITS = 33
        private const val SPLICE_COMMAND_LENGTH_IN_BITS = 12
        private const val SPLICE_DESCRIPTOR_LOOP_LENGTH_IN_BITS = 16
        private const val PTS_ADJUSTMENT_IN_BITS = 33
        private const val CRC32_IN_BITS = 32
        private const val PROVIDER_AVAIL_ID_IN_BITS = 32
        private const val DTMF_COUNT_IN_BITS = 3
        private const val IDENTIFIER_IN_BITS = 32
        private const val SEGMENTATION_EVENT_ID_IN_BITS = 32
        private const val SPLICE_EVENT_ID_IN_BITS = 32
        private const val INVALID_VALUE = -1
        private const val COMPONENT_LENGTH_IN_BYTES = 6
        /**
         * Length of the format identifier at the start of a type 12 UPID entry; the next constant
         * is the length of the hex signal id that follows the first known format.
         */
        private const val SEG_UPID_TYPE_MPU_FORMAT_IN_BYTES = 0x04
        private const val SEG_UPID_TYPE_MPU_SIGNAL_ID_IN_BYTES = 0x10

        const val BITS_PER_BYTE = 8
        const val BYTE_MASK = 0xFF
        const val RADIX_BIN = 2
        private const val RADIX_DEC = 10
        private const val RADIX_HEX = 16
        private const val HEX_DIGIT_PER_BYTE = 2
    }
}
