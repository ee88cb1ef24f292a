/*
 * Init task found through the Service annotation as an InitTask; when run, it registers two
 * StringCodec-decoded strings with the shared InitRegistry.
 */
package app.init.service2;

import app.common.strings.codec.StringCodec;
import app.ads.core.InitRegistry;
import com.didi.drouter.annotation.Service;

@Service(
        function = InitRegistry.InitTask.class
)
public final class DefaultInitService implements InitRegistry.InitTask {
    @Override
    public void run() {
        InitRegistry.getInstance().register(StringCodec.decode(new byte[]{}, 107), StringCodec.decode(new byte[]{}, 97));
    }
}
