// Stand-in for the content SDK (vendor.media.sdk.content): the OAID observer it hands AppLog.
package vendor.media.sdk.content.core.common;

public class OaidObserver {
}
