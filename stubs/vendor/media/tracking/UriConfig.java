// Stand-in for the content SDK's AppLog settings (vendor.media.tracking): the report addresses; the
// AppLog stand-in sends nothing, so none is set.
package vendor.media.tracking;

public class UriConfig {
}
