/*
 * Holds a weather answer that Gson fills from the annotated JSON keys, mostly as lists of
 * per-entry objects plus nested life-index and air-quality groups. Each getter indexes one series
 * and returns null when that series, or the group holding it, is absent. The three sky-condition
 * getters differ: they unwrap the raw code from its ValueBox, translate it through
 * ApiConstants.map, and return an empty string instead of null.
 */
package app.cache.model

import app.airquality.AirQualityList
import app.airquality.AqiLevelRange
import app.airquality.ApiConstants
import app.airquality.ColdRiskDay
import app.airquality.ComfortDay
import app.airquality.DewPointRange
import app.airquality.HumidityRange
import app.airquality.ForecastDate
import app.airquality.HistoryDate
import app.airquality.LifeIndices
import app.airquality.PressureRange
import app.airquality.RainfallRange
import app.airquality.SunDate
import app.airquality.TemperatureRange
import app.airquality.UltravioletDay
import app.airquality.UvRange
import app.airquality.VisibilityRange
import app.airquality.WindRange
import app.airquality.WindSpeedRange
import com.google.gson.annotations.SerializedName

class WeatherResult {
    @SerializedName("status")
    var status: String = ""
    @SerializedName("temperature")
    var temperature: List<RainfallRange>? = null
    @SerializedName("pressure")
    var pressure: List<UvRange>? = null
    @SerializedName("precipitation")
    var precipitation: List<TemperatureRange>? = null
    @SerializedName("dswrf")
    var dswrf: List<VisibilityRange>? = null
    @SerializedName("humidity")
    var humidity: List<DewPointRange>? = null
    /**
     * Each entry wraps a raw sky code in ValueBox; read these lists through the matching get...At
     * methods so the code gets translated.
     */
    @SerializedName("skycon")
    var skycon: List<ValueBox<String>>? = null
    @SerializedName("skycon_20h_32h")
    var skycon20h32h: List<ValueBox<String>>? = null
    @SerializedName("skycon_08h_20h")
    var skycon08h20h: List<ValueBox<String>>? = null
    @SerializedName("cloudrate")
    var cloudrate: List<PressureRange>? = null
    @SerializedName("wind")
    var wind: List<WindRange>? = null
    @SerializedName("visibility")
    var visibility: List<WindSpeedRange>? = null
    @SerializedName("life_index")
    var lifeIndex: LifeIndices? = null
    @SerializedName("astro")
    var astro: List<ComfortDay>? = null
    @SerializedName("air_quality")
    var airQuality: AirQualityList? = null
    /** The answer's server time, set by ContentRepository. */
    var fetchTime: Long = 0

    /**
     * 获取指定天数的能见度
     */
    fun getVisibilityAt(index: Int): WindSpeedRange? {
        // Null only when the list itself is missing; an index beyond its size throws
        // IndexOutOfBoundsException, and the same holds for every indexed getter here.
        return visibility?.get(index)
    }
    
    /**
     * 获取白天天气状况
     */
    fun getSkycon08h20hAt(index: Int): String {
        // The ?. chain gives null when the list is absent or the entry's value is null, but an
        // out-of-range index still throws.
        val value = skycon08h20h?.get(index)?.value
        // Null and empty codes both return "" without reaching ApiConstants.map; for example, a
        // missing skycon_08h_20h list yields "" for any index.
        return if (value.isNullOrEmpty()) "" else ApiConstants.map(value)
    }
    
    /**
     * 获取夜晚天气状况
     */
    fun getSkycon20h32hAt(index: Int): String {
        val value = skycon20h32h?.get(index)?.value
        // Same rule as the daytime getter, applied to the skycon_20h_32h series.
        return if (value.isNullOrEmpty()) "" else ApiConstants.map(value)
    }
    
    /**
     * 获取天气状况
     */
    fun getSkyconAt(index: Int): String {
        val value = skycon?.get(index)?.value
        // Same rule again, on the plain skycon series.
        return if (value.isNullOrEmpty()) "" else ApiConstants.map(value)
    }
    
    fun getPressureAt(index: Int): UvRange? {
        return pressure?.get(index)
    }
    /**
     * 获取指定天数的降水量
     */
    fun getPrecipitationAt(index: Int): TemperatureRange? {
        return precipitation?.get(index)
    }

    /**
     * 获取指定天数的温度
     */
    fun getTemperatureAt(index: Int): RainfallRange? {
        return temperature?.get(index)
    }

    /**
     * 获取指定天数的洗车指数
     */
    fun getLifeIndexAt(index: Int): HistoryDate? {
        // Two levels can be missing: a null lifeIndex or a null carWashing list both give null
        // before get is reached.
        return lifeIndex?.carWashing?.get(index)
    }

    /**
     * 获取指定天数的生活指数建议
     */
    fun getLifeIndexSuggestionAt(index: Int): ForecastDate? {
        // Reads the dressing series of lifeIndex.
        return lifeIndex?.dressing?.get(index)
    }
    /**
     * 获取指定天数的舒适度指数
     */
    fun getLifeIndexItemAt(index: Int): SunDate? {
        // Reads the comfort series of lifeIndex.
        return lifeIndex?.comfort?.get(index)
    }
    /**
     * 获取指定天数的云量
     */
    fun getCloudrateAt(index: Int): PressureRange? {
        return cloudrate?.get(index)
    }

    /**
     * 获取指定天数的湿度
     */
    fun getHumidityAt(index: Int): DewPointRange? {
        return humidity?.get(index)
    }

    /**
     * 获取指定天数的风速
     */
    fun getWindAt(index: Int): WindRange? {
        return wind?.get(index)
    }

    /**
     * 获取指定天数的紫外指数
     */
    fun getLifeIndexAlertAt(index: Int): UltravioletDay? {
        // Reads the ultraviolet series of lifeIndex, with the same two-level null rule.
        return lifeIndex?.ultraviolet?.get(index)
    }

    /**
     * 获取指定天数的日出日落信息
     */
    fun getAstroAt(index: Int): ComfortDay? {
        return astro?.get(index)
    }

    /**
     * 获取指定天数的dswrf数据
     */
    fun getDswrfAt(index: Int): VisibilityRange? {
        return dswrf?.get(index)
    }
    /**
     * 获取指定天数的空气质量
     */
    fun getAirQualityAt(index: Int): AqiLevelRange? {
        // Reads the aqi series inside airQuality; null when either airQuality or its aqi list is
        // absent.
        return airQuality?.aqi?.get(index)
    }

    /**
     * 获取指定天数的空气质量详情
     */
    fun getAirQualityDetailAt(index: Int): HumidityRange? {
        // Reads the pm25 series rather than aqi, under the same null rule as getAirQualityAt.
        return airQuality?.pm25?.get(index)
    }

    /**
     * 获取指定天数的生活指数等级
     */
    fun getLifeIndexLevelAt(index: Int): ColdRiskDay? {
        // Reads the coldRisk series of lifeIndex; null when lifeIndex or coldRisk is missing.
        return lifeIndex?.coldRisk?.get(index)
    }
}
