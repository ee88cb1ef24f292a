/*
 * Registered through the DRouter Service annotation as an InitRegistry.Initializer; when run, it
 * registers one pair of decoded strings with the shared InitRegistry, the first from StringDecoder
 * and the second from TextDecoder.
 */
package app.ads.core.init;

import app.ads.core.InitRegistry;
import app.util.text.codec.cipher.TextDecoder;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

@Service(function = InitRegistry.Initializer.class)
public final class AdsInitService implements InitRegistry.Initializer {
    @Override
    public void run() {
        InitRegistry.getInstance().register(
                StringDecoder.decode(new byte[]{}, 20),
                TextDecoder.decode(new byte[]{}, 143)
        );
    }
}
