package app.sdk.core.internal.lib.http;

/** The answer to a request, handed to a RequestCallback: its body. */
public class RequestResponse<T> {
    public final T body;

    public RequestResponse(T body) {
        this.body = body;
    }
}
