/*
 * Init task found through the Service annotation as an InitTask; when run, it registers one pair
 * of decoded strings with the shared InitRegistry instance.
 */
package app.init.service.alt;

import app.common.strings.codec.StringCodec;
import app.ads.core.InitRegistry;
import com.didi.drouter.annotation.Service;
import com.text.decode.StringDecoder;

@Service(
        function = InitRegistry.InitTask.class
)
public final class AltInitService implements InitRegistry.InitTask {
    @Override
    public void run() {
        InitRegistry.getInstance().register(StringCodec.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 51));
    }
}
