/*
 * Once DRouter discovers it as an InitRegistry.Initializer, running it passes two values, each
 * built by StringDecoder from a byte array and key, to the shared registry.
 */
package app.databinding5;

import app.ads.core.InitRegistry;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

/**
 * 初始化任务 B
 * 通过 @Service 注册为 InitRegistry.Initializer
 */
@Service(function = InitRegistry.Initializer.class)
public final class StartupTaskB implements InitRegistry.Initializer {

    @Override
    public void run() {
        InitRegistry.getInstance().register(
                StringDecoder.decode(new byte[]{}, 194),
                StringDecoder.decode(new byte[]{}, 39)
        );
    }
}
