package com.jalvilix.androidsdk.exoplayer2.core.video;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/**
 * H.265/HEVC configuration data.
 */
public final class HevcConfig {

  /**
   * The initialization data for the HEVC decoder, commonly referred to as "hvcC" data.
   */
  public final List<byte[]> initializationData;

  /**
   * The length in bytes of the NAL unit length field contained in the samples from the source.
   * This value is one plus the value from the 30th (rightmost) and 31st bits of the hvcC data.
   */
  public final int nalUnitLengthFieldLength;

  private HevcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
  }

  /**
   * Parses configuration data from HEVC hvcC atom.
   *
   * @param data A {@link ParsableByteArray}, whose position is set to the start of the hvcC atom
   *     data (i.e. 8 bytes into the hvcC atom).
   * @return A parsed representation of the HEVC configuration data.
   * @throws ParserException If the data could not be parsed.
   */
  public static HevcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      // skip: configuration_version(8b),
      //       general_profile_space(2b), general_tier_flag(1b),
      //       general_profile_idc(5b), general_profile_compatibility_flags(32b),
      //       general_constraint_indicator_flags(48b), general_level_idc(8b),
      //       min_spatial_segmentation_idc field(16b; 4b reserved),
      //       parallelism_type field(2b, 6b reserved), chroma_format_idc field(2b, 6b reserved),
      //       bit_depth_luma_minus8 field(3b, 5b reserved), bit_depth_chroma_minus8 field(3b, 5b reserved)
      //       avg_frame_rate(16b),  skip other fields
      data.skipBytes(21);

      // Only the low two bits count, so the NAL length field is 1 to 4 bytes.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      // Calculate the combined size of all VPS/SPS/PPS bitstreams.

      int numArrays = data.readUnsignedByte();
      // Two passes over the arrays: the first only sums sizes so the buffer can be allocated
      // exactly, the second copies.
      int csdLength = 0;
      int csdStartPosition = data.getPosition();
      for (int i = 0; i < numArrays; ++i) {
        data.skipBytes(1); // this array contains data of specific type but we don't need it
        int numUnits = data.readUnsignedShort();

        for (int j = 0; j < numUnits; ++j) {
          int nalUnitLength = data.readUnsignedShort();
          // This 4 must equal NAL_START_CODE.length, or the copy pass overruns or underfills the
          // buffer. For example, units of 24 and 8 bytes give 28 + 12 = 40.
          csdLength += 4 + nalUnitLength; // start code + nal unit
          data.skipBytes(nalUnitLength);
        }
      }
      // Rewind so the second pass reads the same array and unit headers again.
      data.setPosition(csdStartPosition);

      // Concatenate all VPS/SPS/PPS bitstreams into a byte array.
      byte[] buffer = new byte[csdLength];
      int bufferPosition = 0;
      for (int i = 0; i < numArrays; ++i) {
        data.skipBytes(1); // this array contains data of specific type but we don't need it
        int numUnits = data.readUnsignedShort();

        for (int j = 0; j < numUnits; ++j) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(
              NalUnitUtil.NAL_START_CODE,
              0,
              buffer,
              bufferPosition,
              NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;

          // Copies directly from the backing array at the current read position. skipBytes then
          // moves past the copied unit.
          System.arraycopy(
              data.getData(), data.getPosition(),
              buffer, bufferPosition,
              nalUnitLength);
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }

      // If no units are present, the result is null rather than an empty list.
      List<byte[]> initializationData = (csdLength == 0) ? null : Collections.singletonList(buffer);
      return new HevcConfig(
          initializationData,
          lengthSizeMinusOne + 1);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }

}
