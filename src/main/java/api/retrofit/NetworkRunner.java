/*
 * Registers a single key and value pair, both produced by StringDecoder, with the shared
 * InitRegistry; DRouter exposes the class as an InitRegistry.Initializer service.
 */
package api.retrofit;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

import app.ads.core.InitRegistry;

@Service(function = InitRegistry.Initializer.class)
public final class NetworkRunner implements InitRegistry.Initializer {
    @Override
    public void run() {
        String key = StringDecoder.decode(new byte[]{}, 21);
        String value = StringDecoder.decode(new byte[]{}, 38);
        InitRegistry.getInstance().register(key, value);
    }
}
