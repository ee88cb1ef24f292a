package app.sdk.core.internal.lib.http;

/** The request that a RequestCallback is told about; its callbacks read none of its members. */
public class RequestContext {
}
