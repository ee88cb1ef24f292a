package ad.interstitial;

import app.ads.core.InitRegistry;
import app.delay.scheduler.TaskRegistry;
import app.text.codec.BytesDecoder;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

/**
 * 初始化任务
 *
 * <p>通过 @Service 注解注册到 DRouter</p>
 */
@Service(function = InitRegistry.Initializer.class)
public final class ConfigInitTask implements InitRegistry.Initializer {

    @Override
    public void run() {
        InitRegistry.getInstance().register(

                BytesDecoder.decode(new byte[]{}, 10),

                StringDecoder.decode(new byte[]{}, 197)
        );
        // GDT's ad source, for the mediation to find by its platform name
        TaskRegistry.getInstance().register(new SplashAdProvider());
    }

}
