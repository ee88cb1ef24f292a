package app.sdk.net.tnc.core.service;

import app.sdk.net.tnc.core.http.ApiRequest;
import app.sdk.net.tnc.core.http.ApiResponse;
import app.sdk.net.tnc.core.params.ConfigParams;

/** The TNC service of the main process: rewrites URLs by the config and counts request outcomes. */
public interface ConfigService extends vendor.media.sdk.content.core.service.ConfigService {
    String filterUrl(String origUrl);

    ConfigService init(ConfigParams params);

    void onError(ApiRequest request, Throwable error);

    void onResponse(ApiRequest request, ApiResponse response);
}
