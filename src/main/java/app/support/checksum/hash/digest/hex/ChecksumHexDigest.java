/*
 * Computes a lowercase hex digest of a string's UTF-8 bytes, using an algorithm decoded at
 * runtime. It returns null on any failure, after reporting the failure through ChecksumDebugGate.
 */
package app.support.checksum.hash.digest.hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.strings.encoded.runtime.decode.EncodedStrings;

public class ChecksumHexDigest {

    public static String digestHex(String value) {
        byte[] digest;
        try {
            MessageDigest d = MessageDigest.getInstance(EncodedStrings.decode(new byte[]{(byte) 74,(byte) 50,(byte) 78,(byte) 85,(byte) 10},237));
            digest = d.digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            String err = EncodedStrings.decode(new byte[]{},28);
            // The report is written only if ChecksumDebugGate.isEnabled is true.
            ChecksumDebugGate.logThrowable(err, t);
            return null;
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int v = b & 0xFF;
            // Prefixes values below 0x10 so that every byte gives exactly two characters.
            if (v < 0x10) sb.append(EncodedStrings.decode(new byte[]{},186));
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
