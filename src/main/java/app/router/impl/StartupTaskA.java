/*
 * Follows the same registration pattern as StartupTaskB, but builds the first value with
 * StringDecoder and the second with BytesDecoder before handing the pair to InitRegistry.
 */
package app.router.impl;

import app.ads.core.InitRegistry;
import app.text.codec.BytesDecoder;

import com.didi.drouter.annotation.Service;
import com.q.bdo.StringDecoder;

/**
 * 初始化任务 A
 * 通过 @Service 注册为 InitRegistry.Initializer
 */
@Service(function = InitRegistry.Initializer.class)
public final class StartupTaskA implements InitRegistry.Initializer {

    @Override
    public void run() {
        InitRegistry.getInstance().register(
                StringDecoder.decode(new byte[]{}, 122),
                BytesDecoder.decode(new byte[]{}, 116)
        );
    }
}
