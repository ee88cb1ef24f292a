/*
 * Encrypts and decrypts strings with a symmetric cipher whose transformation and algorithm names
 * come from StringDecoder. Loading the class registers the BouncyCastle provider and resolves the
 * key. The string methods turn the key text into UTF-8 bytes and pass them as both key and IV to
 * the byte-level encrypt and decrypt, with Base64 carrying the ciphertext as text.
 */
package app.renrimex;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.base.common.text.decoder.StringDecoder;

public class StringCipher {
    /**
     * Public and mutable; both string methods read it on each call, so assigning it changes later
     * encryption and decryption alike.
     */
    public static String key = StringDecoder.INSTANCE.cipherKey();

    static {
        try {
            // Failure is only printed, so class loading continues and a missing provider surfaces
            // later when Cipher.getInstance is called.
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The IV length must match the algorithm's block size, otherwise params.init or cipher.init
     * throws.
     */
    public static byte[] decrypt(byte[] data, byte[] keyData, byte[] iv) throws Exception {
        StringDecoder decoder = StringDecoder.INSTANCE;
        Cipher cipher = Cipher.getInstance(decoder.cipherTransformation());
        SecretKeySpec keySpec = new SecretKeySpec(keyData, decoder.cipherAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(decoder.cipherAlgorithm());
        params.init(new IvParameterSpec(iv));
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, keySpec, params);
        return cipher.doFinal(data);
    }

    public static String decryptString(String base64) throws Exception {
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException before any
        // decryption.
        byte[] decoded = Base64.decode(base64, 0);
        // The key bytes also serve as the IV.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] decrypted = decrypt(decoded, keyBytes, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static String encryptString(String plain) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // plain.getBytes() uses the platform default charset, whereas decryptString rebuilds text
        // as UTF-8.
        byte[] encrypted = encrypt(plain.getBytes(), keyBytes, keyBytes);
        byte[] data = Base64.encode(encrypted, 0);
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(byte[] data, byte[] keyData, byte[] iv) throws Exception {
        StringDecoder decoder = StringDecoder.INSTANCE;
        Cipher cipher = Cipher.getInstance(decoder.cipherTransformation());
        SecretKeySpec keySpec = new SecretKeySpec(keyData, decoder.cipherAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(decoder.cipherAlgorithm());
        params.init(new IvParameterSpec(iv));
        // Mode 1 is Cipher.ENCRYPT_MODE; otherwise this mirrors decrypt step for step.
        cipher.init(1, keySpec, params);
        return cipher.doFinal(data);
    }
}
