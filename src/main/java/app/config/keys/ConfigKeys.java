package app.config.keys;

import app.util.crypto.strings.text.StringDecoder;
import com.guard.runtime.StringCipher;

public final class ConfigKeys {

    public static final String nullPlaceholder =
            null;

    public static final String configKey01 =
            StringDecoder.decode(new byte[]{}, 236);

    public static final String configKey02 =
            StringDecoder.decode(new byte[]{}, 200);

    public static final String configKey03 =
            StringDecoder.decode(new byte[]{}, 216);

    public static final String configKey04 =
            StringCipher.decode(new byte[]{}, 22);

    public static final String configKey05 =
            StringDecoder.decode(new byte[]{}, 114);

    public static final String configKey06 =
            StringDecoder.decode(new byte[]{}, 51);

    public static final String configKey07 =
            StringCipher.decode(new byte[]{}, 241);

    public static final String configKey08 =
            StringCipher.decode(new byte[]{}, 121);

    public static final String configKey09 =
            StringDecoder.decode(new byte[]{}, 30);

    public static final String configKey10 =
            StringDecoder.decode(new byte[]{}, 181);

    public static final String configKey11 =
            StringDecoder.decode(new byte[]{}, 132);

    public static final String configKey12 =
            StringDecoder.decode(new byte[]{}, 33);

    public static final String configKey13 =
            StringDecoder.decode(new byte[]{}, 55);

    public static final String configKey14 =
            StringCipher.decode(new byte[]{}, 255);

    public static final String configKey15 =
            StringDecoder.decode(new byte[]{}, 59);

    public static final String configKey16 =
            StringDecoder.decode(new byte[]{}, 180);

    public static final String configKey17 =
            StringCipher.decode(new byte[]{}, 141);
}
