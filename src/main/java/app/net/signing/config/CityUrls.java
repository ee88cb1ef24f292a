/*
 * Singleton that offers a base URL read from AppRuntime config, plus seven string constants
 * decoded by two decoders. All of this runs during static initialization, so the first access to
 * any member triggers the config read and every decode. Static initializers run in textual order:
 * INSTANCE first, then baseUrl, then the decoding block.
 */
package app.net.signing.config;

import com.q.bdo.StringDecoder;

import app.common.text.codec.TextDecoder;
import app.core.runtime.AppRuntime;

public final class CityUrls {
    public static final CityUrls INSTANCE = new CityUrls();
    public static final String constantFive;
    public static final String constantFour;
    public static final String constantOne;
    public static final String constantSeven;
    public static final String constantSix;
    public static final String constantThree;
    public static final String constantTwo;
    /**
     * Captured once when the class initializes, so getBaseUrl keeps returning that first value for
     * the life of the class.
     */
    private static final String baseUrl = AppRuntime.INSTANCE.getConfigValue();

    // Encoded constants are decoded once at class load, each by its own decoder.
    static {
        constantOne = StringDecoder.decode(new byte[]{}, 96);
        constantTwo = TextDecoder.decode(new byte[]{}, 104);
        constantThree = TextDecoder.decode(new byte[]{}, 99);
        constantFour = TextDecoder.decode(new byte[]{}, 185);
        constantFive = TextDecoder.decode(new byte[]{}, 152);
        constantSix = StringDecoder.decode(new byte[]{}, 229);
        constantSeven = TextDecoder.decode(new byte[]{}, 148);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private CityUrls() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
