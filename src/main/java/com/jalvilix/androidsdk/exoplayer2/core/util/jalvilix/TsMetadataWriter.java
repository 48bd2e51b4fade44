/*
 * Serializes a string into a caller-supplied byte array as an ID3 version 4 tag holding one GEOB
 * frame with a fixed MIME type, file name and description. makeId3Tag writes the 10-byte tag
 * header with a zeroed size and appends the frame through EnhancedByteArray's advancing cursor. It
 * then back-fills the tag size at the saved offset and returns the number of bytes written.
 */
package com.jalvilix.androidsdk.exoplayer2.core.util.jalvilix;

public class TsMetadataWriter {
    private static final String MIME_TYPE = "application/json";
    private static final byte ENCODING = 0x03; // UTF-8
    private static final String FILE_NAME = "keys.js";
    private static final String CONTENT_DESCRIPTION = "JalvilixOs";
    private static final byte ID3_VERSION = (byte) 0x04;

    public static int makeId3Tag(String content, byte[] buffer, int bufferSize) {
        // Returns 0 without touching the buffer unless bufferSize is at least 63 plus the content
        // length.
        if (bufferSize < 63 + content.length()) {
            return 0;
        }
        EnhancedByteArray id3Tag = new EnhancedByteArray(buffer, bufferSize);
        id3Tag.writeString("ID3");
        id3Tag.writeByte(ID3_VERSION);// version
        id3Tag.writeByte(0);// revision
        id3Tag.writeByte(0);// flags
        // Remembers where the four tag-size bytes start so they can be overwritten once the total
        // length is known.
        int sizeIndex = id3Tag.index;
        id3Tag.writeByte(0);
        id3Tag.writeByte(0);
        id3Tag.writeByte(0);
        id3Tag.writeByte(0);

        // GEOB
        id3Tag.writeString("GEOB");
        // size
        int size = (int) ((long) (37 + content.length()) & 0xFFFFFFFFL);
        // Frame body is 37 bytes of fixed fields plus content: encoding 1, MIME type 16+1, file
        // name 7+1, description 10+1.
        id3Tag.writeByte(((size >> (24 - 3)) & 0x7f));
        // Each size byte carries 7 bits (shifts 21, 14, 7, 0), the synchsafe form; for example, 5
        // content chars give a size of 42, written as 0,0,0,42.
        id3Tag.writeByte(((size >> (16 - 2)) & 0x7f));
        id3Tag.writeByte(((size >> (8 - 1)) & 0x7f));
        id3Tag.writeByte(((size >> (0)) & 0x7f));
        // flags
        id3Tag.writeByte(0);
        id3Tag.writeByte(0);
        // encoding
        id3Tag.writeByte(ENCODING);
        // mime text
        id3Tag.writeString(MIME_TYPE);
        id3Tag.writeByte(0);
        // file name
        id3Tag.writeString(FILE_NAME);
        id3Tag.writeByte(0);
        // description
        id3Tag.writeString(CONTENT_DESCRIPTION);
        id3Tag.writeByte(0);
        // payload
        id3Tag.writeString(content);

        // With 5 content chars the frame is 10 header bytes plus 42 body bytes, so index is 62 and
        // tagSize is 52.
        int tagSize = id3Tag.index - 10; // exclude the 10-byte header
        id3Tag.writeByte(((tagSize >> 21) & 0x7f), sizeIndex + 0);
        id3Tag.writeByte(((tagSize >> 14) & 0x7f), sizeIndex + 1);
        id3Tag.writeByte(((tagSize >> 7) & 0x7f), sizeIndex + 2);
        id3Tag.writeByte(((tagSize >> 0) & 0x7f), sizeIndex + 3);

        return id3Tag.index;
    }

    private static final class EnhancedByteArray {
        public EnhancedByteArray(byte[] data, int size) {
            buffer = data;
            index = 0;
            this.size = size;
        }

        public int writeByte(byte value) {
            final int bytesToWrite = 1;
            int result = 0;
            if (index + bytesToWrite <= size) {
                buffer[index] = value;
                index += bytesToWrite;
                result = bytesToWrite;
            }
            return result;
        }

        public int writeString(String value) {
            char[] text = value.toCharArray();
            int result = 0;
            // Each char is stored as its low byte, so the byte count equals value.length(), which
            // the size arithmetic assumes; the loop stops early when the buffer is full.
            for (int i = 0; index < size && i < value.length(); i++) {
                buffer[index] = (byte) text[i];
                ++index;
                ++result;
            }
            return result;
        }

        public int writeByte(int value) {
            final int bytesToWrite = 1;
            int result = 0;
            if (index + bytesToWrite <= size) {
                buffer[index] = (byte) value;
                index += bytesToWrite;
                result = bytesToWrite;
            }
            return result;
        }

        /**
         * Writes at an absolute position without moving index, which lets makeId3Tag back-fill the
         * size bytes.
         */
        public int writeByte(int value, int position) {
            final int bytesToWrite = 1;
            int result = 0;
            if (position + bytesToWrite <= size) {
                buffer[position] = (byte) value;
                result = bytesToWrite;
            }
            return result;
        }

        byte[] buffer;
        /**
         * Next write position; after makeId3Tag it equals the tag length.
         */
        int index;
        int size;
    }
}
