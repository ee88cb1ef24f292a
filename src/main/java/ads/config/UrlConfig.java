/*
 * Holds three string settings read from JSON: two URLs and an open delay. The fields are final and
 * have no setters, so only the constructor and Gson's reflective field writes ever set them.
 */
package ads.config;

import com.guard.text.ByteStringDecoder;
import com.google.gson.annotations.SerializedName;

public final class UrlConfig {

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @SerializedName("openDelay")
    private final String openDelay;

    public UrlConfig() {
        // The URLs start as empty strings, not null.
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        // The open delay is stored as a string, not a number, with its default coming from this
        // decoder call.
        this.openDelay = ByteStringDecoder.decode(new byte[]{48}, 64);
    }

    public final String getLotteUrl() {
        return this.lotteUrl;
    }

    public final String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public final String getOpenDelay() {
        return this.openDelay;
    }
}
