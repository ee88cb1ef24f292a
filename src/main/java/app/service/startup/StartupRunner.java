/*
 * On run, registers one key and value pair, both from StringDecoder, with the shared InitRegistry;
 * DRouter publishes the class as an InitRegistry.Initializer service.
 */
package app.service.startup;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

import app.ads.core.InitRegistry;

@Service(function = InitRegistry.Initializer.class)
public final class StartupRunner implements InitRegistry.Initializer {
    @Override
    public void run() {
        String key = StringDecoder.decode(new byte[]{}, 7);
        String value = StringDecoder.decode(new byte[]{},
                67);
        InitRegistry.getInstance().register(key, value);
    }
}
