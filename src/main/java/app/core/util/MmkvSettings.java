/*
 * Reads an int from the default MMKV store once, at class initialization, under a key produced by
 * StringDecoder, defaulting to 1. Later writes to the store are not seen. MMKV must be initialized
 * before this class is first used.
 */
package app.core.util;

import app.common.codec.StringCodec.Decoder;
import com.q.bdo.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class MmkvSettings {
    public static final MmkvSettings INSTANCE = new MmkvSettings();

    private static final int storedFlag = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, 242), 1);
    private static final String storageLabel = Decoder.decode(new byte[]{}, 219);

    private MmkvSettings() {
    }

    public final int getStoredFlag() {
        return storedFlag;
    }
}
