/*
 * Exposes one shared instance, default, that serves createMapper by forwarding to the provider
 * returned from getOrCreate(), which create() builds as a LookupMapper.
 */
package ads.interrupt

import app.init.function.Transformer
import app.config.error.LazyValue
import kotlin.jvm.JvmStatic

class SessionFactory private constructor() : LazyValue<StringMapperProvider>(), StringMapperProvider {
    override fun create(): StringMapperProvider {
        return LookupMapper()
    }

    override fun createMapper(): Transformer<String, String> {
        return getOrCreate().createMapper()
    }

    companion object {
        @JvmStatic
        val default: SessionFactory = SessionFactory()
    }
}
