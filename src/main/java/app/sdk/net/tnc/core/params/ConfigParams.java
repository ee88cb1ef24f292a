package app.sdk.net.tnc.core.params;

/** What a TNC manager is set up with; the managers pass it on to their parts. */
public class ConfigParams {
}
