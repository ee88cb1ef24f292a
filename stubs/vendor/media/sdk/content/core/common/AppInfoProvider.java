// Stand-in for the content SDK (vendor.media.sdk.content): the app info that its TNC manager is set up with.
package vendor.media.sdk.content.core.common;

import app.sdk.net.tnc.core.params.ConfigParams;

public class AppInfoProvider extends ConfigParams {
    public final AdMetadata info;

    public AppInfoProvider(AdMetadata info) {
        this.info = info;
    }
}
