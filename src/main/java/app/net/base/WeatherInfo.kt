/*
 * Holds one weather record that Gson fills from the short JSON keys named in each SerializedName.
 * It also holds local state marked transient, such as the update date, calendar, sort key and
 * cache generation, which Gson leaves out by default. Three properties are worked out on read:
 * date falls back to today's formatted date, formattedTime asks WeatherFormatter for a day label
 * built from calendar, and isDaytime is judged from that label. formattedTime keeps its first
 * non-empty result, so calendar should be set before formattedTime or isDaytime is first read.
 * equals and hashCode cover the same properties, including the two derived getters, so calling
 * them can fill those stored values.
 */
package app.net.base

import app.core.strings.codec.decoder.TextDecoder
import com.google.gson.annotations.SerializedName as JsonName
import com.q.bdo.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 天气信息实体类
 * 用于封装完整的天气数据信息
 */
class WeatherInfo(
    // 温度等级
    /** 温度等级 */
    @field:JsonName("tlv")
    var temperatureLevel: Int = 0,
    /** 最高温度等级 */
    @field:JsonName("thlv")
    var highTempLevel: Int = 0,
    /** 最低温度等级 */
    @field:JsonName("tllv")
    var lowTempLevel: Int = 0,

    // 温度信息
    /** 当前温度 */
    @field:JsonName("t")
    var temperature: CharSequence = "",
    /** 最低温度 */
    @field:JsonName("tl")
    var lowTemperature: CharSequence = "",
    /** 最高温度 */
    @field:JsonName("th")
    var highTemperature: CharSequence = "",
    /** 风寒温度 */
    @field:JsonName("wc")
    var windChill: CharSequence = "",
    /** 风力描述 */
    @field:JsonName("wn")
    var windDescription: CharSequence = "",

    // 气象数据
    /** 湿度 */
    @field:JsonName("hu")
    var humidity: CharSequence = "",
    /** 气压 */
    @field:JsonName("pr")
    var pressure: CharSequence = "",
    /** 风向 */
    @field:JsonName("wd")
    var windDirection: CharSequence = "",
    /** 风速 */
    @field:JsonName("wi")
    var windSpeed: CharSequence = "",
    /** 风力等级 */
    @field:JsonName("wlv")
    var windLevel: Int = 0,
    /** 紫外线指数 */
    @field:JsonName("uv")
    var uvIndex: CharSequence = "",
    /** 空气质量指数等级 */
    @field:JsonName("aqilv")
    var airQualityLevel: Int = 0,
    /** 空气质量指数 */
    @field:JsonName("aqi")
    var airQualityIndex: CharSequence = "",
    /** 能见度 */
    @field:JsonName("vis")
    var visibility: CharSequence = "",

    // 日出日落
    /** 日出时间 */
    @field:JsonName("srt")
    var sunrise: CharSequence = "",
    /** 日落时间 */
    @field:JsonName("sst")
    var sunset: CharSequence = "",

    // 时间信息（不参与序列化）
    /** 星期日期文本 */
    @Transient
    var weekText: CharSequence = "",
    /** 更新日期 */
    @Transient
    var updateDate: Date? = null,
    /** 日历对象 */
    @Transient
    var calendar: Calendar? = null,

    // 生活指数
    /** 高温提示 */
    @field:JsonName("h")
    var heatHint: CharSequence = "",
    /** 日期文本 */
    @field:JsonName("d")
    var dayLabel: CharSequence = "",
    /** 生活指数等级 */
    @field:JsonName("lifeLv")
    var lifeLevel: CharSequence = "",
    /** 感冒指数等级 */
    @field:JsonName("coldLv")
    var coldLevel: CharSequence = "",
    /** 户外活动提示 */
    @field:JsonName("")
    var activityHint: CharSequence = "",
    /** 穿衣指数等级 */
    @field:JsonName("dressingLv")
    var dressingLevel: CharSequence = "",
) {
    // 本地字段（不参与序列化）
    /** 排序键 */
    @Transient
    var sortKey: Int = 0

    /** 缓存代数 */
    @Transient
    var cacheGeneration: Int = 0

    /** 洗车指数 */
    var carWashing: CharSequence = ""

    @field:JsonName("wcn")
    var windChillText: CharSequence = ""

    @field:JsonName("wnn")
    var windNote: CharSequence = ""

    /**
     * 日期文本（延迟初始化为当前日期）
     */
    @field:JsonName("d")
    var date: CharSequence = ""
        get() {
            // An empty value means nothing was deserialized or assigned. The first read then
            // stores today's date and returns it, so later reads keep that day even after
            // midnight, until the property is set back to empty.
            if (field.isEmpty()) {
                // The pattern comes from a decoded string, and a new formatter is built on each
                // fill. No locale or time zone is passed, so the device defaults apply both to the
                // pattern and to the current time from Calendar.getInstance().
                val formatter = SimpleDateFormat(
                    StringDecoder.decode(byteArrayOf(), 168)
                )
                field = formatter.format(Calendar.getInstance().time)
            }
            return field
        }

    /**
     * 格式化的相对日期（延迟初始化）
     */
    @Transient
    var formattedTime: String = ""
        get() {
            // The label is computed once and kept. With a null calendar, or if the formatter
            // returns an empty label, the field stays empty and the lookup runs again on the next
            // read. Changing calendar later does not refresh a label that is already stored.
            if (field.isEmpty()) {
                calendar?.let {
                    field = WeatherFormatter.instance.getRelativeDayLabel(it)
                }
            }
            return field
        }

    /**
     * 是否为日间，每次读取时根据相对日期重新计算
     */
    @Transient
    var isDaytime: Boolean = false
        get() {
            // This is worked out again on every read from formattedTime, so a value given through
            // the setter is overwritten at the next read. It is true only when the label equals
            // one of the three decoded strings; an empty label, for example when no calendar is
            // set, gives false.
            field = when (formattedTime) {
                TextDecoder.decode(byteArrayOf(), 202),
                StringDecoder.decode(byteArrayOf(), 42),
                TextDecoder.decode(byteArrayOf(), 184) -> true
                else -> false
            }
            return field
        }

    // Only constructor properties are passed. windChillText, windNote, carWashing, sortKey,
    // cacheGeneration and date start at their defaults on the copy. updateDate and calendar are
    // passed as the same references, so both objects share those mutable Date and Calendar
    // instances.
    fun copy(): WeatherInfo {
        return WeatherInfo(
            temperatureLevel, highTempLevel, lowTempLevel, temperature, lowTemperature, highTemperature,
            windChill, windDescription, humidity, pressure, windDirection, windSpeed, windLevel, uvIndex,
            airQualityLevel, airQualityIndex, visibility, sunrise, sunset, weekText, updateDate, calendar,
            heatHint, dayLabel, lifeLevel, coldLevel, activityHint, dressingLevel
        )
    }

    // Compares 27 properties. The three temperature-level ints and the body-only fields (sortKey,
    // cacheGeneration, carWashing, windChillText, windNote, date) are not compared, so records
    // that differ only in those are equal. CharSequence values compare with equals, so a String
    // and a StringBuilder holding the same text are not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WeatherInfo
        if (temperature != other.temperature) return false
        if (lowTemperature != other.lowTemperature) return false
        if (highTemperature != other.highTemperature) return false
        if (windChill != other.windChill) return false
        if (windDescription != other.windDescription) return false
        if (humidity != other.humidity) return false
        if (pressure != other.pressure) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (airQualityLevel != other.airQualityLevel) return false
        if (airQualityIndex != other.airQualityIndex) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (weekText != other.weekText) return false
        if (updateDate != other.updateDate) return false
        if (calendar != other.calendar) return false
        if (heatHint != other.heatHint) return false
        if (dayLabel != other.dayLabel) return false
        if (lifeLevel != other.lifeLevel) return false
        if (coldLevel != other.coldLevel) return false
        // Reading formattedTime on either object may compute and store its label while the
        // comparison runs.
        if (formattedTime != other.formattedTime) return false
        if (isDaytime != other.isDaytime) return false
        if (activityHint != other.activityHint) return false
        if (dressingLevel != other.dressingLevel) return false
        return true
    }

    // Folds the same properties as equals, in the same order, so equal objects get equal hashes.
    // Each step adds one hash and multiplies by 31, wrapping on Int overflow, and the last hash is
    // added without multiplying. With just two fields hashing to 1 and 2, this gives 1*31 + 2 =
    // 33.
    override fun hashCode(): Int {
        var result = temperature.hashCode() * 31
        result = (result + lowTemperature.hashCode()) * 31
        result = (result + highTemperature.hashCode()) * 31
        result = (result + windChill.hashCode()) * 31
        result = (result + windDescription.hashCode()) * 31
        result = (result + humidity.hashCode()) * 31
        result = (result + pressure.hashCode()) * 31
        result = (result + windDirection.hashCode()) * 31
        result = (result + windSpeed.hashCode()) * 31
        result = (result + windLevel) * 31
        result = (result + uvIndex.hashCode()) * 31
        result = (result + airQualityLevel) * 31
        result = (result + airQualityIndex.hashCode()) * 31
        result = (result + visibility.hashCode()) * 31
        result = (result + sunrise.hashCode()) * 31
        result = (result + sunset.hashCode()) * 31
        result = (result + weekText.hashCode()) * 31
        // A null updateDate or calendar adds 0.
        result = (result + (updateDate?.hashCode() ?: 0)) * 31
        result = (result + (calendar?.hashCode() ?: 0)) * 31
        result = (result + heatHint.hashCode()) * 31
        result = (result + dayLabel.hashCode()) * 31
        result = (result + lifeLevel.hashCode()) * 31
        result = (result + coldLevel.hashCode()) * 31
        result = (result + formattedTime.hashCode()) * 31
        // Boolean.hashCode gives 1231 for true and 1237 for false, and reading isDaytime here also
        // triggers the formattedTime lookup.
        result = (result + isDaytime.hashCode()) * 31
        result = (result + activityHint.hashCode()) * 31
        return result + dressingLevel.hashCode()
    }

    // Joins decoded labels with property values and ends with a closing parenthesis.
    // cacheGeneration sits after windDescription. sortKey, carWashing, windChillText, windNote,
    // date, formattedTime and isDaytime are left out, so building the text never runs the lazy
    // getters.
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 152) + temperatureLevel +
            StringDecoder.decode(byteArrayOf(), 221) + highTempLevel +
            StringDecoder.decode(byteArrayOf(), 19) + lowTempLevel +
            StringDecoder.decode(byteArrayOf(), 70) + temperature +
            TextDecoder.decode(byteArrayOf(), 228) + lowTemperature +
            StringDecoder.decode(byteArrayOf(), 172) + highTemperature +
            StringDecoder.decode(byteArrayOf(), 252) + windChill +
            StringDecoder.decode(byteArrayOf(), 114) + windDescription +
            TextDecoder.decode(byteArrayOf(), 171) + cacheGeneration +
            StringDecoder.decode(byteArrayOf(), 137) + humidity +
            StringDecoder.decode(byteArrayOf(), 46) + pressure +
            StringDecoder.decode(byteArrayOf(), 115) + windDirection +
            TextDecoder.decode(byteArrayOf(), 68) + windSpeed +
            TextDecoder.decode(byteArrayOf(), 26) + windLevel +
            StringDecoder.decode(byteArrayOf(), 45) + uvIndex +
            StringDecoder.decode(byteArrayOf(), 51) + airQualityLevel +
            TextDecoder.decode(byteArrayOf(), 234) + airQualityIndex +
            TextDecoder.decode(byteArrayOf(), 58) + visibility +
            TextDecoder.decode(byteArrayOf(), 161) + sunrise +
            StringDecoder.decode(byteArrayOf(), 128) + sunset +
            StringDecoder.decode(byteArrayOf(), 52) + weekText +
            StringDecoder.decode(byteArrayOf(), 106) + updateDate +
            TextDecoder.decode(byteArrayOf(), 5) + calendar +
            TextDecoder.decode(byteArrayOf(), 246) + heatHint +
            StringDecoder.decode(byteArrayOf(), 186) + dayLabel +
            TextDecoder.decode(byteArrayOf(), 121) + lifeLevel +
            TextDecoder.decode(byteArrayOf(), 84) + coldLevel +
            StringDecoder.decode(byteArrayOf(), 58) + activityHint +
            TextDecoder.decode(byteArrayOf(), 2) + dressingLevel + ")"
    }
}
