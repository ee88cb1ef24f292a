package app.sdk.core.internal.lib.service;

import app.sdk.net.tnc.core.http.ApiRequest;
import app.sdk.net.tnc.core.http.ApiResponse;
import app.sdk.net.tnc.core.params.ConfigParams;

/** The TNC service of another process: rewrites URLs by the config it has loaded. */
public interface ConfigService extends vendor.media.sdk.content.core.service.ConfigService {
    void onLoadSuccess(ApiRequest request, ApiResponse response);

    void onLoadFailed(ApiRequest request, Throwable error);

    String replaceUrl(String url);

    ConfigService init(ConfigParams params);
}
