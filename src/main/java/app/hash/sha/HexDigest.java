/*
 * Turns a string into a lowercase hex digest, using an algorithm named by bytes decoded at
 * runtime. The digest is taken over the string's UTF-8 encoding. On failure it returns null
 * instead of throwing.
 */
package app.hash.sha;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.log2.Logger;
import app.strings.encoded.runtime.decode.EncodedStrings;

public class HexDigest {

    public static String digestHex(String value) {
        byte[] digest;
        try {
            MessageDigest d = MessageDigest.getInstance(EncodedStrings.decode(new byte[]{(byte) 72,(byte) 86,(byte) 108,(byte) 117,(byte) 10},90));
            digest = d.digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            String err = EncodedStrings.decode(new byte[]{},248);
            if (DebugGate.isEnabled()) Logger.logDebugThrowable(EncodedStrings.decode(new byte[]{},1), err, t);
            // Returning null means callers comparing against an expected hex string see a
            // mismatch, not an exception.
            return null;
        }
        // Each byte needs two hex characters, so the capacity is set to twice the digest length.
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int v = b & 0xFF;
            // This pads values 0x00 to 0x0F, which toHexString would print as one character. For
            // example, 0x0A would otherwise be just "a".
            if (v < 0x10) sb.append(EncodedStrings.decode(new byte[]{},72));
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
