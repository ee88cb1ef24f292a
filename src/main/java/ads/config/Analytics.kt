/*
 * Keeps an ordered map of decoded property names to decoded values, a mutable cache of property
 * values, and checks that compare cached values against decoded constants. Every vendor check
 * reads through getProperty, so it sees only what was written into propertyCache. Nothing in this
 * class fills that cache. isRomMatch asks DeviceState which comparison to run, and subclasses
 * supply checkRom.
 */
package ads.config

import com.codec.strings.StringDecoder2
import app.device.system.info.DeviceState
import app.common.text.codec.decoder.StringDecoder

/**
 * 维护一组属性键值映射与属性缓存，并按设备类型比对缓存中的属性值。
 */
abstract class Analytics {
    /**
     * linkedMapOf keeps insertion order, so propertyKeys lists names in the order written here; if
     * two decoded keys were equal, the later pair would replace the earlier one and the list would
     * be shorter.
     */
    val brandProperties: LinkedHashMap<String, String?> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 37) to StringDecoder2.decode(
            byteArrayOf(),
            8
        ),
        StringDecoder2.decode(byteArrayOf(), 101) to StringDecoder2.decode(
            byteArrayOf(),
            155
        ),
        StringDecoder2.decode(byteArrayOf(), 119) to StringDecoder2.decode(
            byteArrayOf(),
            182
        ),
        StringDecoder2.decode(byteArrayOf(), 109) to StringDecoder2.decode(
            byteArrayOf(),
            6
        ),
        StringDecoder2.decode(byteArrayOf(), 111) to StringDecoder.decode(
            byteArrayOf(),
            2
        ),
    )

    /**
     * Starts empty; getProperty treats a missing key and an empty value alike and returns the
     * decoded fallback.
     */
    val propertyCache: HashMap<String, String?> = hashMapOf()
    /**
     * Copied once at construction, so later changes to brandProperties do not show up in this
     * list.
     */
    val propertyKeys: List<String> = brandProperties.keys.toList()

    fun isVendorTypeA(): Boolean {
        return getProperty(StringDecoder2.decode(byteArrayOf(), 8)) == StringDecoder2.decode(
            byteArrayOf(),
            139
        )
    }

    fun isVendorTypeB(): Boolean {
        return getProperty(StringDecoder.decode(byteArrayOf(), 76)) == StringDecoder2.decode(
            byteArrayOf(),
            73
        )
    }

    fun isVendorTypeC(): Boolean {
        return getProperty(StringDecoder2.decode(byteArrayOf(), 107)) == StringDecoder.decode(
            byteArrayOf(),
            162
        )
    }

    fun isVendorTypeD(): Boolean {
        return getProperty(StringDecoder2.decode(byteArrayOf(), 101)) == StringDecoder.decode(
            byteArrayOf(),
            32
        )
    }

    fun isVendorTypeE(): Boolean {
        return getProperty(StringDecoder.decode(byteArrayOf(), 50)) == StringDecoder.decode(
            byteArrayOf(),
            121
        )
    }

    // 根据设备类型选择对应的属性比对
    fun isRomMatch(): Boolean {
        // Order matters because only the first true branch runs; for example, a device where both
        // isTypeA and isTypeB hold is judged by isVendorTypeC alone.
        return when {
            DeviceState.isTypeA() -> isVendorTypeC()
            // Reads the first entry of DeviceState.brands, so this branch needs at least one brand
            // present.
            DeviceState.brands[0].equals(DeviceState.appInfo().appId) -> isVendorTypeE()
            DeviceState.isTypeB() -> isVendorTypeB()
            DeviceState.isTypeC() -> isVendorTypeA()
            else -> {
                // Here the app id itself serves as the cache key to look up.
                val appId: String = DeviceState.appInfo().appId
                getProperty(appId) == StringDecoder2.decode(
                    byteArrayOf(),
                    78
                )
            }
        }
    }

    // 返回缓存中非空的属性值，缺失或为空时返回默认值
    fun getProperty(name: String): String {
        // orEmpty turns a missing or null entry into an empty string, and ifEmpty then swaps in
        // the decoded default, so callers never receive null.
        return propertyCache[name].orEmpty().ifEmpty { StringDecoder2.decode(byteArrayOf(), 51) }
    }

    abstract fun checkRom()
}
