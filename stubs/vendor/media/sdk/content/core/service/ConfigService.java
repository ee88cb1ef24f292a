// Stand-in for the content SDK (vendor.media.sdk.content): its TNC service, which the app's TNC managers are.
package vendor.media.sdk.content.core.service;

import app.sdk.net.tnc.core.params.ConfigParams;

public interface ConfigService {
    ConfigService init(ConfigParams params);
}
