package ads.interrupt

import ads.interrupt.LookupMapper
import app.config.error.LazyValue
import kotlin.jvm.JvmStatic

class SessionFactory private constructor() : LazyValue<StringMapperProvider>(), StringMapperProvider {
    override fun create(): StringMapperProvider {
        return StringMapperProviderImpl()
    }

    override fun createMapper(): LookupMapper<String, String> {
        return getOrCreate().createMapper()
    }

    companion object {
        @JvmStatic
        val default: SessionFactory = SessionFactory()
    }
}
