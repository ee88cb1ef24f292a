/*
 * Converts byte arrays to and from the standard Base64 alphabet (A-Z, a-z, 0-9, '+', '/' with '='
 * padding). A static initializer fills decodeTable and encodeTable before any method runs, and
 * encode, decode and the character checks all share these tables. encode packs each 3-byte group
 * into four characters, pads a final 1- or 2-byte remainder, and can insert CHUNK_SEPARATOR after
 * each 76 output characters. decode first drops every byte outside the alphabet, then reverses the
 * packing group by group.
 */
package app.coroutine;

import com.guard.strings.StringDecoder;

public class Base64Codec {
    // Inserted after every 76 encoded characters when chunking is enabled.
    private static final byte[] CHUNK_SEPARATOR = StringDecoder.decode(new byte[]{}, 10).getBytes();

    /**
     * Maps a character code to its 6-bit value, or to -1 when the code is not in the alphabet;
     * lookups use non-negative byte values as indexes.
     */
    private static byte[] decodeTable = new byte[255];
    /**
     * Maps each 6-bit value 0..63 to the character code that encodes it.
     */
    private static byte[] encodeTable = new byte[64];

    public static byte[] encodeChunked(byte[] data) {
        return encode(data, true);
    }

    static {
        // Every slot starts at -1, so any code not set below counts as invalid in isBase64Char.
        for (int i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }
        // 'A'..'Z' (65..90) map to 0..25; for example, 'C' (67) maps to 2.
        for (int i2 = 90; i2 >= 65; i2--) {
            decodeTable[i2] = (byte) (i2 - 65);
        }
        // 'a'..'z' map to 26..51; for example, 'b' (98) maps to 98 - 97 + 26 = 27.
        for (int i3 = 122; i3 >= 97; i3--) {
            decodeTable[i3] = (byte) ((i3 - 97) + 26);
        }
        // '0'..'9' map to 52..61; for example, '5' (53) maps to 57.
        for (int i4 = 57; i4 >= 48; i4--) {
            decodeTable[i4] = (byte) ((i4 - 48) + 52);
        }
        byte[] decodeLookup = decodeTable;
        // '+' and '/' take the last two values, 62 and 63.
        decodeLookup[43] = 62;
        decodeLookup[47] = 63;
        // Inverse of the loops above: 0..25 become 'A'..'Z'.
        for (int i5 = 0; i5 <= 25; i5++) {
            encodeTable[i5] = (byte) (i5 + 65);
        }
        int i6 = 0;
        // i6 counts 0..25 alongside i7, so value 26 becomes 'a' (97).
        for (int i7 = 26; i7 <= 51; i7++) {
            encodeTable[i7] = (byte) (i6 + 97);
            i6++;
        }
        int i8 = 0;
        // Value 52 becomes '0' (48) and value 61 becomes '9'.
        for (int i9 = 52; i9 <= 61; i9++) {
            encodeTable[i9] = (byte) (i8 + 48);
            i8++;
        }
        byte[] encodeLookup = encodeTable;
        encodeLookup[62] = 43;
        encodeLookup[63] = 47;
    }

    /**
     * Each full or partial 3-byte group yields 4 characters. For 5 input bytes: 40 bits, 40 % 24 =
     * 16, 40 / 24 = 1 full group, so 2 * 4 = 8 characters ending in one '='. When chunked, one
     * separator is added per started 76-character line, so ceil(8 / 76) = 1.
     */
    public static byte[] encode(byte[] data, boolean chunked) {
        int dataBits = data.length * 8;
        int fewerThan24bits = dataBits % 24;
        int dataLength = dataBits / 24;
        int encodedDataLength = 0;
        int encodedDataLength2 = fewerThan24bits != 0 ? (dataLength + 1) * 4 : dataLength * 4;
        if (chunked) {
            // An empty separator adds no lines, so the output length stays unchanged.
            encodedDataLength = (CHUNK_SEPARATOR.length == 0) ? 0 : (int) Math.ceil(encodedDataLength2 / 76.0f);
            encodedDataLength2 += CHUNK_SEPARATOR.length * encodedDataLength;
        }
        byte[] encodedData = new byte[encodedDataLength2];
        int encodedIndex = 0;
        int chunksSoFar = 0;
        // Output index at which the next separator goes, counting separators already written.
        int nextChunkBreak = 76;
        int i2 = 0;
        while (i2 < dataLength) {
            int i3 = i2 * 3;
            byte b = data[i3];
            byte b2 = data[i3 + 1];
            byte b3 = data[i3 + 2];
            byte l4 = (byte) (b2 & 15);
            byte l2 = (byte) (b & 3);
            // A negative byte sign-extends when shifted, and the XOR clears the copied sign bits
            // so b4 holds only the top six bits. For example, b = -1 gives (-1 ^ 192) cast to byte
            // = 63.
            byte b4 = (byte) ((b & -128) != 0 ? (b >> 2) ^ 192 : b >> 2);
            // Top four bits of b2, in the range 0..15.
            byte b5 = (byte) ((b2 & -128) != 0 ? (b2 >> 4) ^ 240 : b2 >> 4);
            // Top two bits of b3, in the range 0..3.
            byte b6 = (byte) ((b3 & -128) != 0 ? (b3 >> 6) ^ 252 : b3 >> 6);
            // The four characters are: the top 6 bits of b; the low 2 bits of b with the top 4 of
            // b2; the low 4 bits of b2 with the top 2 of b3; and the low 6 bits of b3.
            encodedData[encodedIndex] = encodeTable[b4];
            encodedData[encodedIndex + 1] = encodeTable[(l2 << 4) | b5];
            encodedData[encodedIndex + 2] = encodeTable[(l4 << 2) | b6];
            encodedData[encodedIndex + 3] = encodeTable[b3 & 63];
            encodedIndex += 4;
            // 76 is a multiple of 4, so encodedIndex lands exactly on each break.
            if (chunked && encodedIndex == nextChunkBreak) {
                byte[] separator = CHUNK_SEPARATOR;
                System.arraycopy(separator, 0, encodedData, encodedIndex, separator.length);
                chunksSoFar++;
                // The next break is 76 more characters plus the separators already written; with a
                // 1-byte separator, the second break is 76 * 2 + 1 = 153.
                nextChunkBreak = (76 * (chunksSoFar + 1)) + (CHUNK_SEPARATOR.length * chunksSoFar);
                encodedIndex += CHUNK_SEPARATOR.length;
            }
            i2++;
        }
        int i4 = i2 * 3;
        // One leftover byte yields two characters followed by two '=' (61).
        if (fewerThan24bits == 8) {
            byte b7 = data[i4];
            byte b8 = (byte) (b7 & 3);
            byte b9 = (byte) ((b7 & -128) != 0 ? (b7 >> 2) ^ 192 : b7 >> 2);
            encodedData[encodedIndex] = encodeTable[b9];
            encodedData[encodedIndex + 1] = encodeTable[b8 << 4];
            encodedData[encodedIndex + 2] = 61;
            encodedIndex += 3;
            encodedData[encodedIndex] = 61;
        } else if (fewerThan24bits == 16) {
            byte b10 = data[i4];
            byte b11 = data[i4 + 1];
            byte l42 = (byte) (b11 & 15);
            byte l22 = (byte) (b10 & 3);
            byte b12 = (byte) ((b10 & -128) != 0 ? (b10 >> 2) ^ 192 : b10 >> 2);
            byte b13 = (byte) ((b11 & -128) != 0 ? (b11 >> 4) ^ 240 : b11 >> 4);
            encodedData[encodedIndex] = encodeTable[b12];
            encodedData[encodedIndex + 1] = encodeTable[b13 | (l22 << 4)];
            encodedData[encodedIndex + 2] = encodeTable[l42 << 2];
            encodedData[encodedIndex + 3] = 61;
        }
        // When the last line is shorter than 76 characters, the loop never reaches its break, so
        // its separator is written into the final bytes of the array. An 8-character output leaves
        // chunksSoFar at 0, which is less than 1.
        if ((chunked) && (chunksSoFar < encodedDataLength)) {
            byte[] separator = CHUNK_SEPARATOR;
            System.arraycopy(separator, 0, encodedData, encodedDataLength2 - separator.length, separator.length);
        }
        return encodedData;
    }

    /**
     * The output size is the non-pad character count minus the group count, since k non-pad
     * characters in a group carry k - 1 bytes. For "QUI=", encodedPieces is 1 and lastEncoded is
     * 3, giving 2 bytes.
     */
    public static byte[] decode(byte[] data) {
        byte[] dataStripped = stripInvalidChars(data);
        if (dataStripped.length == 0) {
            return new byte[0];
        }
        int encodedPieces = dataStripped.length / 4;
        int lastEncoded = dataStripped.length;
        // Input made only of '=' returns an empty array.
        while (dataStripped[lastEncoded - 1] == 61) {
            lastEncoded--;
            if (lastEncoded == 0) {
                return new byte[0];
            }
        }
        byte[] decodedData = new byte[(lastEncoded - encodedPieces)];
        int decodedIndex = 0;
        for (int i2 = 0; i2 < encodedPieces; i2++) {
            int base = i2 * 4;
            byte b = dataStripped[base + 2];
            byte b2 = dataStripped[base + 3];
            byte b3 = decodeTable[dataStripped[base]];
            byte b4 = decodeTable[dataStripped[base + 1]];
            // A '=' in the third slot leaves one byte in this group; a '=' in the fourth slot
            // leaves two.
            if (b == 61 || b2 == 61) {
                if (b == 61) {
                    // b3 << 2 supplies the high six bits and b4 >> 4 the top two bits of the
                    // second value.
                    decodedData[decodedIndex] = (byte) ((b4 >> 4) | (b3 << 2));
                } else if (b2 == 61) {
                    byte b5 = decodeTable[b];
                    decodedData[decodedIndex] = (byte) ((b3 << 2) | (b4 >> 4));
                    // (b5 >> 2) & 15 takes the top four bits of the third value, and (b4 & 15) <<
                    // 4 takes the low four bits of the second.
                    decodedData[decodedIndex + 1] = (byte) (((b5 >> 2) & 15) | ((b4 & 15) << 4));
                }
            } else {
                byte b6 = decodeTable[b];
                byte b7 = decodeTable[b2];
                decodedData[decodedIndex] = (byte) ((b3 << 2) | (b4 >> 4));
                decodedData[decodedIndex + 1] = (byte) (((b6 >> 2) & 15) | ((b4 & 15) << 4));
                // The byte cast keeps only the low two bits of b6 after the shift, and b7 supplies
                // the last six bits.
                decodedData[decodedIndex + 2] = (byte) ((b6 << 6) | b7);
            }
            decodedIndex += 3;
        }
        return decodedData;
    }

    /**
     * Same as decode.
     */
    public static byte[] decodeBase64(byte[] data) {
        return decode(data);
    }

    /**
     * Produces a single line with no separators.
     */
    public static byte[] encodeWithoutChunks(byte[] data) {
        return encode(data, false);
    }

    /**
     * Keeps, in order, only the bytes isBase64Char accepts, then copies them into an array of
     * exact length so the unused buffer tail is dropped.
     */
    public static byte[] stripInvalidChars(byte[] data) {
        int count = 0;
        byte[] buffer = new byte[data.length];
        for (int i2 = 0; i2 < data.length; i2++) {
            if (isBase64Char(data[i2])) {
                buffer[count] = data[i2];
                count++;
            }
        }
        byte[] result = new byte[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    public static boolean isBase64Char(byte b) {
        // Negative bytes are rejected before the table lookup, so the index is never negative. '='
        // is accepted even though its table entry is -1.
        return b == 61 || (b >= 0 && decodeTable[b] != -1);
    }

    /**
     * Removes tab, LF, CR and space bytes.
     */
    public static byte[] stripWhitespace(byte[] data) {
        int count = 0;
        byte[] buffer = new byte[data.length];
        for (int i2 = 0; i2 < data.length; i2++) {
            byte b = data[i2];
            if (!(b == 9 || b == 10 || b == 13 || b == 32)) {
                buffer[count] = data[i2];
                count++;
            }
        }
        byte[] result = new byte[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    /**
     * Returns true for empty or whitespace-only input. Otherwise every remaining byte must be an
     * alphabet character or '='; neither the position of '=' nor the length is checked.
     */
    public static boolean isBase64(byte[] data) {
        byte[] stripped = stripWhitespace(data);
        int length = stripped.length;
        if (length == 0) {
            return true;
        }
        for (int i2 = 0; i2 < length; i2++) {
            if (!isBase64Char(stripped[i2])) {
                return false;
            }
        }
        return true;
    }
}
