// Stand-in for the content SDK (vendor.media.sdk.content): the credentials of its config file.
package vendor.media.sdk.content.core.settings;

public class ResultHandle {
    public String partner;
    public String secureKey;
    public String appId;

    @Override
    public String toString() {
        return "ResultHandle(partner=" + partner + ", appId=" + appId + ")";
    }
}
