package app.sdk.net.tnc.core.http;

/** A request the TNC managers are told about: its URL and the IP it went to. */
public class ApiRequest {
    public String url;
    public String ip;
}
