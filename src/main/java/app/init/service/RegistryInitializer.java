/*
 * Registered as an InitRegistry.Initializer service, so InitRegistry.initialize finds it through
 * RouteBuilder and runs it, adding one decoded key/value entry to the shared registry.
 */
package app.init.service;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

import app.ads.core.InitRegistry;
import app.util.codec.runtime.impl.StringCipher;

@Service(function = InitRegistry.Initializer.class)
public final class RegistryInitializer implements InitRegistry.Initializer {
    @Override
    public void run() {
        InitRegistry registry = InitRegistry.getInstance();
        
        registry.register(
                StringCipher.decode(new byte[]{}, 203), 
                StringDecoder.decode(new byte[]{}, 223));
    }
}
