package app.net.device.info;

import app.util.crypto.strings.text.StringDecoder;

public class ByteCodec {

    /** Line separator inserted when wrapping Base64 output. */
    private static final byte[] lineSeparator =
            StringDecoder.decode(new byte[]{}, 111).getBytes();

    /** Character lookup table, 255 entries (-1 = invalid). */
    private static byte[] decodeTable = new byte[255];

    /** Base64 alphabet (64 entries). */
    private static byte[] encodeTable = new byte[64];

    static {
        int i;
        for (i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }
        // uppercase A-Z
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        // lowercase a-z
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }
        // digits 0-9
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }
        decodeTable[43] = 62;  // '+'
        decodeTable[47] = 63;  // '/'

        // encode table
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) (i + 65);  // A-Z
        }
        int j = 0;
        for (i = 26; i <= 51; i++, j++) {
            encodeTable[i] = (byte) (j + 97);   // a-z
        }
        j = 0;
        for (i = 52; i <= 61; i++, j++) {
            encodeTable[i] = (byte) (j + 48);   // 0-9
        }
        encodeTable[62] = 43;  // '+'
        encodeTable[63] = 47;  // '/'
    }

    // ===== public API =====

    /** Encode bytes → Base64 (with line breaks). */
    public static byte[] encode(byte[] data) {
        return encodeWithBreaks(data, true);
    }

    /** Encode bytes → Base64 without line breaks. */
    public static byte[] encodeWithoutBreaks(byte[] data) {
        return encodeWithBreaks(data, false);
    }

    /** Decode Base64 → bytes. Non-Base64 chars are stripped first. */
    public static byte[] decodeBytes(byte[] data) {
        return decode(data);
    }

    /** Decode Base64 → bytes (strips non-Base64 chars). */
    public static byte[] decode(byte[] input) {
        byte[] cleaned = discardNonBase64(input);
        if (cleaned.length == 0) return new byte[0];

        int groups = cleaned.length / 4;
        int padCount = cleaned.length;
        while (cleaned[padCount - 1] == 61) {
            padCount--;
            if (padCount == 0) return new byte[0];
        }
        byte[] out = new byte[padCount - groups];

        int inPos = 0;
        int outPos = 0;
        for (int i = 0; i < groups; i++) {
            byte b3 = cleaned[inPos + 2];
            byte b4 = cleaned[inPos + 3];
            byte b1 = decodeTable[cleaned[inPos]];
            byte b2 = decodeTable[cleaned[inPos + 1]];

            if (b3 != 61 && b4 != 61) {
                // no padding
                byte d3 = decodeTable[b3];
                byte d4 = decodeTable[b4];
                out[outPos]     = (byte) (b1 << 2 | b2 >> 4);
                out[outPos + 1] = (byte) (((b2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
                out[outPos + 2] = (byte) (d3 << 6 | d4);
            } else if (b3 == 61) {
                // two padding chars — 1 byte output
                out[outPos] = (byte) (b1 << 2 | b2 >> 4);
            } else if (b4 == 61) {
                // one padding char — 2 bytes output
                byte d3 = decodeTable[b3];
                out[outPos]     = (byte) (b1 << 2 | b2 >> 4);
                out[outPos + 1] = (byte) (((b2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
            }
            inPos += 4;
            outPos += 3;
        }
        return out;
    }

    // ===== helpers =====

    /** Strip all non-Base64 characters. */
    public static byte[] discardNonBase64(byte[] data) {
        byte[] tmp = new byte[data.length];
        int in = 0;
        int out = 0;
        while (in < data.length) {
            if (isBase64Byte(data[in])) {
                tmp[out] = data[in];
                out++;
            }
            in++;
        }
        byte[] result = new byte[out];
        System.arraycopy(tmp, 0, result, 0, out);
        return result;
    }

    /** True if the byte is a valid Base64 character. */
    public static boolean isBase64Byte(byte b) {
        if (b == 61) return true;
        if (b < 0 || decodeTable[b] == -1) return false;
        return true;
    }

    /** Remove CR, LF, tab, space. */
    public static byte[] stripWhitespace(byte[] data) {
        byte[] tmp = new byte[data.length];
        int out = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] != 9 && data[i] != 10 && data[i] != 13 && data[i] != 32) {
                tmp[out] = data[i];
                out++;
            }
        }
        byte[] result = new byte[out];
        System.arraycopy(tmp, 0, result, 0, out);
        return result;
    }

    /** True if every byte is a valid Base64 character (ignoring whitespace). */
    public static boolean isBase64Array(byte[] data) {
        byte[] clean = stripWhitespace(data);
        int len = clean.length;
        if (len == 0) return true;
        for (int i = 0; i < len; i++) {
            if (!isBase64Byte(clean[i])) return false;
        }
        return true;
    }

    // ===== encode engine =====

    public static byte[] encodeWithBreaks(byte[] data, boolean insertBreaks) {
        int totalBits = data.length * 8;
        int remainder = totalBits % 24;
        int chunks = totalBits / 24;
        int outLen = remainder != 0 ? (chunks + 1) * 4 : chunks * 4;

        int lineCount = 0;
        if (insertBreaks) {
            int sepLen = lineSeparator.length;
            if (sepLen != 0) {
                lineCount = (int) Math.ceil(outLen / 76.0f);
            }
            outLen += sepLen * lineCount;
        }

        byte[] out = new byte[outLen];
        int srcPos = 0;
        int dstPos = 0;
        int breakCount = 0;
        int nextBreak = 76;

        // full 3-byte chunks
        for (int i = 0; i < chunks; i++) {
            int src = i * 3;
            byte b1 = data[src];
            byte b2 = data[src + 1];
            byte b3 = data[src + 2];

            byte low2 = (byte) (b2 & 0xf);
            byte low1 = (byte) (b1 & 0x3);

            byte v1 = (byte) ((b1 & 0x80) != 0 ? (b1 >> 2) ^ 0xc0 : b1 >> 2);
            byte v2 = (byte) ((b2 & 0x80) != 0 ? (b2 >> 4) ^ 0xf0 : b2 >> 4);
            byte v3 = (byte) ((b3 & 0x80) != 0 ? (b3 >> 6) ^ 0xfc : b3 >> 6);

            out[dstPos]     = encodeTable[v1];
            out[dstPos + 1] = encodeTable[low1 << 4 | v2];
            out[dstPos + 2] = encodeTable[low2 << 2 | v3];
            out[dstPos + 3] = encodeTable[b3 & 0x3f];
            dstPos += 4;

            if (insertBreaks && dstPos == nextBreak) {
                System.arraycopy(lineSeparator, 0, out, dstPos, lineSeparator.length);
                breakCount++;
                nextBreak = (lineSeparator.length * breakCount) + (breakCount + 1) * 76;
                dstPos += lineSeparator.length;
            }
        }

        // remaining bytes and padding
        srcPos = chunks * 3;
        if (remainder == 8) {
            byte b1 = data[srcPos];
            byte low1 = (byte) (b1 & 0x3);
            byte v1 = (byte) ((b1 & 0x80) != 0 ? (b1 >> 2) ^ 0xc0 : b1 >> 2);
            out[dstPos]     = encodeTable[v1];
            out[dstPos + 1] = encodeTable[low1 << 4];
            out[dstPos + 2] = 61;  // '='
            dstPos += 3;
            out[dstPos] = 61;      // '='
        } else if (remainder == 16) {
            byte b1 = data[srcPos];
            byte b2 = data[srcPos + 1];
            byte hi2 = (byte) (b2 & 0xf);
            byte hi1 = (byte) (b1 & 0x3);
            byte v1 = (byte) ((b1 & 0x80) != 0 ? (b1 >> 2) ^ 0xc0 : b1 >> 2);
            byte v2 = (byte) ((b2 & 0x80) != 0 ? (b2 >> 4) ^ 0xf0 : b2 >> 4);
            out[dstPos]     = encodeTable[v1];
            out[dstPos + 1] = encodeTable[v2 | hi1 << 4];
            out[dstPos + 2] = encodeTable[hi2 << 2];
            dstPos += 3;
            out[dstPos] = 61;
        }

        if (insertBreaks && breakCount < lineCount) {
            System.arraycopy(lineSeparator, 0, out, outLen - lineSeparator.length, lineSeparator.length);
        }

        return out;
    }
}
