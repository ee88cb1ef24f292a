/*
 * Static entry points: create wraps a non-null class in a ModuleRegistry, and parse turns a path
 * string into a PendingRequest built around a Uri.
 */
package app.nav.route;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.common.codec.decode.impl.ByteStringDecoder;
import app.activityresult.PendingRequest;
import app.nav.router.module.ModuleRegistry;

public class RouteBuilder {
    @NonNull
    public static <T> ModuleRegistry<T> create(Class<T> key) {
        if (key != null) {
            return new ModuleRegistry<T>(key);
        }
        // A null class fails at once with a RuntimeException.
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 247));
    }

    @NonNull
    public static PendingRequest parse(String routePath) {
        // A null path maps to Uri.EMPTY, so callers still get a request instead of a parse of
        // null.
        if (routePath == null) {
            return new PendingRequest(Uri.EMPTY);
        }
        return new PendingRequest(Uri.parse(routePath));
    }
}
