/*
 * As an InitRegistry.Initializer service, it registers one pair of decoded strings with the shared
 * InitRegistry instance when run.
 */
package app.dispatch3;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

import app.ads.core.InitRegistry;
import app.util.text.codec.TextDecoder;

@Service(function = InitRegistry.Initializer.class)
public final class DeferredInitTask implements InitRegistry.Initializer {
    @Override
    public void run() {
        InitRegistry.getInstance().register(
                StringDecoder.decode(new byte[]{}, 201),
                TextDecoder.decode(new byte[]{}, 216)
        );
    }
}
