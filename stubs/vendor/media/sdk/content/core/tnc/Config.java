// Stand-in for the content SDK (vendor.media.sdk.content): its TNC switches.
package vendor.media.sdk.content.core.tnc;

public class Config {
    public static boolean debug;
}
