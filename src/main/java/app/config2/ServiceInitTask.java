/*
 * DRouter discovers this class as an InitRegistry.Initializer; when run, it gives the shared
 * InitRegistry one pair of values decoded from byte arrays.
 */
package app.config2;

import app.ads.core.InitRegistry;
import app.text.codec.BytesDecoder;

import com.didi.drouter.annotation.Service;

@Service(function = InitRegistry.Initializer.class)
public final class ServiceInitTask implements InitRegistry.Initializer {

    @Override
    public void run() {
        InitRegistry.getInstance().register(

                BytesDecoder.decode(new byte[]{}, 4),

                BytesDecoder.decode(new byte[]{}, 29)
        );
    }

}
