/*
 * Fetches the TNC config text by a blocking OkHttp GET; one client per instance allows ten seconds
 * each to connect and to read.
 */
package app.sdk.net.core.tnc.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.sdk.net.core.tnc.params.ConfigStore;
import app.sdk.net.tnc.core.params.ConfigParams;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Gets the TNC config from a config server: a GET of the URL, the body as text. */
public class ConfigFetcher extends ConfigStore {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Ignores params and body, and blocks the calling thread until the answer arrives or a timeout
     * throws.
     */
    public String request(ConfigParams params, String url, Object body) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status, such as 404, ends in an IOException that names that code.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("config server answered " + response.code());
            }
            return response.body().string();
        }
    }
}
