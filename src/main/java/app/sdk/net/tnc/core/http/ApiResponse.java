package app.sdk.net.tnc.core.http;

import java.util.Map;

/** The answer to an {@link ApiRequest}: its HTTP status and headers. */
public class ApiResponse {
    public int statusCode;
    public Map<String, String> headers;
}
