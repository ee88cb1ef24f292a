/*
 * Hashes bytes or text with MessageDigest and returns the digest as hexadecimal text. hashBytes
 * and hashText share bytesToHex, which turns each byte into two characters from the sixteen-entry
 * HEX_CHARS table. hashTextHex formats bytes itself with a bit-mask trick. Each method decodes its
 * algorithm name at call time. hashBytes and hashText return null on any exception, while
 * hashTextHex prints the stack trace and returns an empty string.
 */
package app.crypto.hash;

import com.q.bdo.StringDecoder;

import app.strings.codec.bytes.core.ByteStringDecoder;

import java.security.MessageDigest;

public final class HexDigests {

    /**
     * Keeps only the low eight bits, so a negative byte becomes a value from 0 to 255.
     */
    private static final int BYTE_MASK = 255;
    /**
     * Sets every bit above the low byte, so toHexString always prints exactly eight digits.
     */
    private static final int HIGH_BITS_MASK = -256;
    /**
     * Number of leading digits dropped from those eight, which leaves the two that belong to the
     * byte.
     */
    private static final int HEX_PAD_LENGTH = 6;

    /**
     * Indexed by a nibble value from 0 to 15 in byteToHex.
     */
    private static final String[] HEX_CHARS = {
            StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 20),
            StringDecoder.decode(new byte[]{}, 118), ByteStringDecoder.decode(new byte[]{}, 175),
            ByteStringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 241),
            StringDecoder.decode(new byte[]{}, 92),  ByteStringDecoder.decode(new byte[]{}, 105),
            ByteStringDecoder.decode(new byte[]{}, 224), ByteStringDecoder.decode(new byte[]{}, 91),
            StringDecoder.decode(new byte[]{}, 97),  ByteStringDecoder.decode(new byte[]{}, 229),
            StringDecoder.decode(new byte[]{}, 126), ByteStringDecoder.decode(new byte[]{}, 10),
            ByteStringDecoder.decode(new byte[]{}, 38), ByteStringDecoder.decode(new byte[]{}, 143),
    };

    private HexDigests() {}

    public static String hashBytes(byte[] inputBytes) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{}, 193));
            byte[] hashedBytes = digest.digest(inputBytes);
            result = bytesToHex(hashedBytes);
        } catch (Exception e) { }
        return result;
    }

    public static String hashText(String input) {
        String result = null;
        try {
            String temp = new String(input);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 85));
            // getBytes uses the platform default charset, so non-ASCII text may hash differently
            // from one platform to another.
            byte[] hashedBytes = digest.digest(temp.getBytes());
            result = bytesToHex(hashedBytes);
        } catch (Exception e) { }
        return result;
    }

    public static String hashTextHex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{110, 57, 118, 115, 10}, 57));
            byte[] hash = md.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            // For example, byte 5 becomes 0xffffff05, which prints as ffffff05 and is trimmed to
            // 05, so the leading zero is kept.
            for (byte b : hash) {
                // Setting the high bits yields eight hex digits; the last two are the byte's value
                sb.append(Integer.toHexString((b & BYTE_MASK) | HIGH_BITS_MASK).substring(HEX_PAD_LENGTH));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    private static String byteToHex(byte num) {
        int unsignedNum = num;
        if (unsignedNum < 0) {
            // Moves a negative byte into the range 0 to 255; for example, -1 becomes 255, which
            // gives the digits 15 and 15.
            unsignedNum += 256;
        }
        int firstDigit = (int) (unsignedNum / 16);
        int secondDigit = unsignedNum % 16;
        return HEX_CHARS[firstDigit] + HEX_CHARS[secondDigit];
    }
}
