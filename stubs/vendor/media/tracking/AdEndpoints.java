// Stand-in for the content SDK's AppLog settings (vendor.media.tracking): the default report addresses.
package vendor.media.tracking;

public class AdEndpoints {
    public static final AdEndpoints config = new AdEndpoints();

    public final UriConfig defaults = new UriConfig();
}
