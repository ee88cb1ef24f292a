/*
 * Holds one weather snapshot that Gson maps to and from JSON through the @SerializedName keys,
 * while fields marked @Transient are skipped by Gson and must be set by other code after parsing.
 * Two getters fill themselves on first read: date falls back to today's date formatted with a
 * decoded pattern, and lunarDateText is built from calendar by WeatherFormatter. isDaytime
 * recomputes daytimeFlag from weatherCode on every call, and equals and hashCode both call it, so
 * comparing or hashing rewrites that flag. copy rebuilds an instance from the constructor
 * properties alone.
 */
package app.net.base

import com.google.gson.annotations.SerializedName
import app.util2.StringHelper
import com.secure.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.Transient

class WeatherData(
    @SerializedName("tlv") var temperatureLevel: Int,
    @SerializedName("thlv") var highTemperatureLevel: Int,
    @SerializedName("tllv") var lowTemperatureLevel: Int,
    @SerializedName("t") var temperature: CharSequence,
    @SerializedName("tl") var lowTemperature: CharSequence,
    @SerializedName("th") var highTemperature: CharSequence,
    @SerializedName("wc") var windChill: CharSequence,
    @SerializedName("wn") var windName: CharSequence,
    @SerializedName("hu") var humidity: CharSequence,
    @SerializedName("pr") var pressure: CharSequence,
    @SerializedName("wd") var windDirection: CharSequence,
    @SerializedName("wi") var windSpeed: CharSequence,
    @SerializedName("wlv") var windLevel: Int,
    @SerializedName("uv") var uvIndex: CharSequence,
    @SerializedName("aqilv") var aqiLevel: Int,
    @SerializedName("aqi") var aqi: CharSequence,
    @SerializedName("vis") var visibility: CharSequence,
    @SerializedName("srt") var sunrise: CharSequence,
    @SerializedName("sst") var sunset: CharSequence,
    @Transient var updateTime: CharSequence,
    @Transient var lastUpdate: Date?,
    @Transient var calendar: Calendar?,
    @SerializedName("h") var hourly: CharSequence,
    @SerializedName("d") var daily: CharSequence,
    @SerializedName("lifeLv") var lifeLevel:CharSequence,
    @SerializedName("coldLv") var coldLevel:CharSequence,
    @SerializedName("") var tip:CharSequence,
    @SerializedName("dressingLv") var dressingLevel:CharSequence,
){
    // Sets every Int to 0, every text to an empty string, and lastUpdate and calendar to null, so
    // Gson has a no-argument constructor to call before it writes the parsed fields.
    constructor() : this(
        0,0,0,
        "","","","","","","","","",0,"",0,"","","","","",
        null, null,"","", "","","","",
    )

    // Not set by either constructor and not read by equals, hashCode or copy; only toString shows
    // it, so a copied instance starts again at 0.
    @Transient
    var windScale:Int = 0

    // With no annotation, Gson maps this property under its own field name; it is not read by
    // equals, hashCode, copy or toString.
    var carWashing: CharSequence = ""

    // Falls back to the current date when nothing was set
    @SerializedName("d")
    var date:CharSequence = ""
         get() {
             // Gson writes the backing field directly and bypasses this getter, so the fallback
             // runs only on a read. The first read of an empty value stores today's formatted
             // date, and later reads on a later day still return that stored date.
             if(field.isNullOrEmpty()){
                field = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 70)).format(Calendar.getInstance().time)
             }
             return field
         }

    // The only input to isDaytime; being transient, it stays empty after parsing until other code
    // assigns it.
    @Transient
    var weatherCode: String = ""

    // Derived from the calendar on first access when empty
    @Transient
    var lunarDateText: String = ""
        get() {
            // While calendar is null the field stays empty and the next read tries again; once a
            // value is stored, changing calendar does not refresh it.
            if(field.isNullOrEmpty()){
                val ca = calendar
                if(ca != null){
                    field = WeatherFormatter.getDayName(ca)
                }
            }
            return field
        }
    @Transient
    var daytimeFlag = false
    fun isDaytime():Boolean{
        // Yields true only when weatherCode matches one of the three decoded strings; an empty or
        // unmatched code gives false.
        daytimeFlag = when(weatherCode){
            StringHelper.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 235),
            StringDecoder.decode(byteArrayOf(), 18) -> true
            else -> false
        }
        return daytimeFlag
    }

    // Compares the texts, windLevel, aqiLevel, lastUpdate, calendar and the derived values.
    // temperatureLevel, highTemperatureLevel, lowTemperatureLevel, windScale, carWashing and date
    // are left out, so two instances that differ only in these are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (javaClass != other?.javaClass) return false

        other as WeatherData

        if (temperature != other.temperature) return false
        if (lowTemperature != other.lowTemperature) return false
        if (highTemperature != other.highTemperature) return false
        if (windChill != other.windChill) return false
        if (windName != other.windName) return false
        if (humidity != other.humidity) return false
        if (pressure != other.pressure) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (aqiLevel != other.aqiLevel) return false
        if (aqi != other.aqi) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (updateTime != other.updateTime) return false
        // Date and Calendar are compared with their own equals, so two calendars with the same
        // time but different settings can still differ.
        if (lastUpdate != other.lastUpdate) return false
        if (calendar != other.calendar) return false
        if (hourly != other.hourly) return false
        if (daily != other.daily) return false
        if (lifeLevel != other.lifeLevel) return false
        if (coldLevel != other.coldLevel) return false
        // Reading lunarDateText on either object can compute and store its value as a side effect.
        if (lunarDateText != other.lunarDateText) return false
        // Calls isDaytime on both objects, which overwrites daytimeFlag on each of them.
        if (isDaytime() != other.isDaytime()) return false
        if (tip != other.tip) return false
        if (dressingLevel != other.dressingLevel) return false

        return true
    }
    // Folds the same properties that equals uses with result = 31 * result + next. Int values are
    // added as they are and a null Date or Calendar adds 0; for example, a result of 10 followed
    // by windLevel 3 gives 31 * 10 + 3 = 313.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + lowTemperature.hashCode()
        result = 31 * result + highTemperature.hashCode()
        result = 31 * result + windChill.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + aqiLevel
        result = 31 * result + aqi.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + hourly.hashCode()
        result = 31 * result + daily.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        result = 31 * result + lunarDateText.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false, so a change in weatherCode that
        // flips isDaytime changes the hash.
        result = 31 * result + isDaytime().hashCode()
        result = 31 * result + tip.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }
    override fun toString(): String {
        // Joins a decoded label before each value and ends with ")". windScale is included here
        // although equals ignores it, while date, weatherCode and lunarDateText are not shown. A
        // null lastUpdate or calendar prints as "null".
        return StringHelper.decode(byteArrayOf(), 39) + temperatureLevel +
                StringDecoder.decode(byteArrayOf(), 252) + highTemperatureLevel +
                StringHelper.decode(byteArrayOf(), 249) + lowTemperatureLevel +
                StringHelper.decode(byteArrayOf(), 168) + temperature +
                StringHelper.decode(byteArrayOf(), 112) + lowTemperature +
                StringHelper.decode(byteArrayOf(), 128) + highTemperature +
                StringDecoder.decode(byteArrayOf(), 90) + windChill +
                StringHelper.decode(byteArrayOf(), 143) + windName +
                StringDecoder.decode(byteArrayOf(), 7) + windScale +
                StringDecoder.decode(byteArrayOf(), 168) + humidity +
                StringHelper.decode(byteArrayOf(), 19) + pressure +
                StringDecoder.decode(byteArrayOf(), 225) + windDirection +
                StringDecoder.decode(byteArrayOf(), 198) + windSpeed +
                StringDecoder.decode(byteArrayOf(), 153) + windLevel +
                StringHelper.decode(byteArrayOf(), 28) + uvIndex +
                StringHelper.decode(byteArrayOf(), 184) + aqiLevel +
                StringDecoder.decode(byteArrayOf(), 143) + aqi +
                StringDecoder.decode(byteArrayOf(), 253) + visibility +
                StringDecoder.decode(byteArrayOf(), 105) + sunrise +
                StringHelper.decode(byteArrayOf(), 110) + sunset +
                StringDecoder.decode(byteArrayOf(), 98) + updateTime +
                StringDecoder.decode(byteArrayOf(), 210) + lastUpdate +
                StringHelper.decode(byteArrayOf(), 246) + calendar +
                StringHelper.decode(byteArrayOf(), 215) + hourly +
                StringHelper.decode(byteArrayOf(), 105) + daily +
                StringDecoder.decode(byteArrayOf(), 233) + lifeLevel +
                StringHelper.decode(byteArrayOf(), 172) + coldLevel +
                StringDecoder.decode(byteArrayOf(), 26) + tip +
                StringDecoder.decode(byteArrayOf(), 115) + dressingLevel +
                ")"
    }
    fun copy():WeatherData{
        // Passes the same references, so the copy shares the mutable Date and Calendar with the
        // original; a change to one is seen through both. Properties declared in the class body
        // return to their defaults, and date and lunarDateText are refilled on their next read.
        return WeatherData(temperatureLevel,
            highTemperatureLevel,
            lowTemperatureLevel,
            temperature,
            lowTemperature,
            highTemperature,
            windChill,
            windName,
            humidity,
            pressure,
            windDirection,
            windSpeed,
            windLevel,
            uvIndex,
            aqiLevel,
            aqi,
            visibility,
            sunrise,
            sunset,
            updateTime,
            lastUpdate,
            calendar,
            hourly,
            daily,
            lifeLevel,
            coldLevel,
            tip,
            dressingLevel
        )
    }

}
