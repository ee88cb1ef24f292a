/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name is decoded at runtime.
 * It returns the digest as lowercase hex, or null if hashing fails.
 */
package app.hash.fallback;

import com.runtime.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.log2.Logger;
import app.strings.encoded.runtime.decode.EncodedStrings;

public class FallbackHexDigest {
    public static String digestHex(String input) {
        byte[] d;
        try {
            MessageDigest md = MessageDigest.getInstance(EncodedStrings.decode(new byte[]{},176));
            d = md.digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            String err = StringDecoder.decode(new byte[]{},19);
            if (DebugGate.isEnabled()) Logger.logDebugThrowable(EncodedStrings.decode(new byte[]{},20), err, t);
            // A null input also ends up here, because getBytes throws inside the try. DebugGate
            // then treats the null as a mismatch.
            return null;
        }

        StringBuilder sb = new StringBuilder(d.length * 2);
        for (byte b : d) {
            int v = b & 0xFF;
            // Integer.toHexString gives one character for values below 0x10, so a decoded prefix
            // keeps each byte at two characters.
            if (v < 0x10) sb.append(StringDecoder.decode(new byte[]{},222));
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
