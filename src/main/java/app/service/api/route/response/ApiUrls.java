/*
 * Singleton holding a base URL from AppRuntime config and three constants decoded by
 * StringDecoder. These are fixed when the class first initializes.
 */
package app.service.api.route.response;

import com.q.bdo.StringDecoder;

import app.core.runtime.AppRuntime;

public final class ApiUrls {
    public static final ApiUrls INSTANCE = new ApiUrls();
    public static final String constantOne;
    public static final String constantThree;
    public static final String constantTwo;
    /**
     * Read a single time at class initialization and returned unchanged by getBaseUrl.
     */
    private static final String baseUrl = AppRuntime.INSTANCE.getConfigValue();

    // Encoded constants are decoded once at class load.
    static {
        constantOne = StringDecoder.decode(new byte[]{}, 236);
        constantTwo = StringDecoder.decode(new byte[]{}, 217);
        constantThree = StringDecoder.decode(new byte[]{}, 189);
    }

    /**
     * Private, leaving INSTANCE as the only instance.
     */
    private ApiUrls() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
