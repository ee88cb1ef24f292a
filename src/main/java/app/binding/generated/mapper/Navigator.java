/*
 * An interface for opening a path within a Context. Its singleton Factory, also exposed as
 * FACTORY, returns a new FileViewLauncher each time create is called, so callers get a fresh
 * instance every time.
 */
package app.binding.generated.mapper;

import android.content.Context;

import app.util.text.decode.impl.StringDecoder;
import kotlin.jvm.JvmStatic;

public interface Navigator {
    String TAG_VALUE = StringDecoder.decode(new byte[]{}, 127);

    void open(Context context, String path);

    final class Factory {
        public static final Factory INSTANCE = new Factory();

        public static final String NAME = StringDecoder.decode(new byte[]{}, 251);

        private Factory() {
        }

        @JvmStatic
        public final Navigator create() {
            return new FileViewLauncher();
        }
    }

    Factory FACTORY = Factory.INSTANCE;
}
