/*
 * As an InitRegistry.Initializer service, it registers one pair of decoded strings with the shared
 * InitRegistry when it is run.
 */
package app.attribution.sync;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

import app.ads.core.InitRegistry;
import app.util.text.codec.TextDecoder;

@Service(function = InitRegistry.Initializer.class)
public final class SecondaryInitTask implements InitRegistry.Initializer {
    @Override
    public void run() {
        InitRegistry.getInstance().register(
                StringDecoder.decode(new byte[]{}, 248),
                TextDecoder.decode(new byte[]{}, 247)
        );
    }
}
