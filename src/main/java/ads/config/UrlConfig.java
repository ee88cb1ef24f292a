package ads.config;

import com.guard.text.ByteStringDecoder;
import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class UrlConfig {

    @oOOoo0("lotteUrl")
    private final String lotteUrl;

    @oOOoo0("deepLinkUrl")
    private final String deepLinkUrl;

    @oOOoo0("openDelay")
    private final String openDelay;

    public UrlConfig() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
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
