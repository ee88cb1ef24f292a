/*
 * When the router invokes run, this initializer registers one decoded key and value with the
 * shared InitRegistry singleton.
 */
package app.analytics.dispatch;

import com.didi.drouter.annotation.Service;
import com.guard.strings.StringDecoder;

import app.ads.core.InitRegistry;
import app.util.text.codec.TextDecoder;

/**
 * The DRouter Service annotation lets the router find this class as an InitRegistry.Initializer
 * implementation.
 */
@Service(function = InitRegistry.Initializer.class)
public final class ServiceInitializer implements InitRegistry.Initializer {
    @Override
    public void run() {
        InitRegistry.getInstance().register(StringDecoder.decode(new byte[]{}, 82),
                TextDecoder.decode(new byte[]{}, 87));
    }
}
