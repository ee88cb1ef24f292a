/*
 * Identified implementation registered through the DRouter Service annotation, whose id and key
 * are decoded strings.
 */
package app.core.feature.main.home.service;

import com.didi.drouter.annotation.Service;
import com.guard.strings.StringDecoder;

import app.binding.api.Identified;
import app.util.strings.codec.runtime.StringCodec;

/**
 * 实现 `Identified` 接口的服务。
 */
@Service(function = Identified.class)
public final class ApiMessage implements Identified {
    static {
        // Runs once at class load, and the decoded result is discarded.
        StringCodec.decode(new byte[]{}, 129);
    }

    @Override
    public Object getId() {
        // Decodes afresh on every call, so no value is cached between calls.
        return StringDecoder.decode(new byte[]{}, 46);
    }

    /**
     * 获取属性的键名。
     *
     * @return {String} - 属性的键名。
     */
    @Override
    public String getKey() {
        return StringCodec.decode(new byte[]{}, 205);
    }
}
