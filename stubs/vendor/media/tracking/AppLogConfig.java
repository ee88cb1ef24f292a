// Stand-in for the content SDK's AppLog settings (vendor.media.tracking): what AppLog is started with.
package vendor.media.tracking;

public class AppLogConfig {
    public final String appId;
    public final String channel;
    public UriConfig uriConfig;
    public boolean enableAutoTrack;
    public boolean enableEncryption;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "AppLogConfig(appId=" + appId + ", channel=" + channel + ", autoTrack=" + enableAutoTrack
                + ", encryption=" + enableEncryption + ")";
    }
}
