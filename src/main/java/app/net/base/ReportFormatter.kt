/*
 * Turns cached weather results into display models: daily entries, daytime and nighttime condition
 * spans, combined day/night cards, hourly entries and a single current-conditions item. The public
 * builders size their output by the skycon list and call the private per-index builders. Each of
 * those builders reads element i from several parallel lists of the result, so those lists must be
 * at least as long as skycon. All builders share one parse format and one display format held by
 * the instance, and every use of them is wrapped in a synchronized block on that formatter, since
 * SimpleDateFormat keeps mutable state. Wind, AQI and UV text come from WeatherFormatter.instance,
 * and condition tips come from ApiConstants.manager.
 */
package app.net.base

import app.airquality.ApiConstants
import app.cache.model.ForecastWeather
import app.cache.model.RealtimeWeather
import app.cache.model.WeatherResult
import app.net.base.ForecastWeatherHolder as CityNameHolder
import app.security.strings.codec.core.StringCipher
import com.q.bdo.StringDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

class ReportFormatter {
    /**
     * Number pattern used only by convertItem to render visibility.
     */
    private val decimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), 113))
    /**
     * Parses the source date strings into Date; every builder shares it and always uses it under a
     * lock on itself.
     */
    private val parseFormat = SimpleDateFormat(StringCipher.decode(byteArrayOf(), 94))
    /**
     * Turns parsed dates into the display date text of daily entries and cards; it is also locked
     * on itself when used.
     */
    private val displayFormat = SimpleDateFormat(StringCipher.decode(byteArrayOf(), 252))

    /**
     * Builds one daily entry from index i of the result's parallel lists. The temperature, wind,
     * skycon and astro lists are asserted non-null, so a missing list throws. Air quality, life
     * indices and humidity are optional and leave their fields unset or empty. Temperatures are
     * rounded with roundToInt, so a min of -2.5 gives -2 and a max of 7.5 gives 8. The string
     * forms are built from those rounded levels.
     */
    private fun buildEntry(result: WeatherResult, i: Int): WeatherData {
        val data = WeatherData()
        val range = result.temperature!![i]
        data.setLowTemperatureLevel(range.min!!.roundToInt())
        data.setHighTemperatureLevel(range.max!!.roundToInt())
        data.setLowTemperature(intToString(data.getLowTemperatureLevel()))
        data.setHighTemperature(intToString(data.getHighTemperatureLevel()))
        val wind = result.wind!![i].avg!!
        data.setWindSpeed(WeatherFormatter.instance.getBeaufortLabel(wind.speed))
        data.setWindLevel(WeatherFormatter.instance.getBeaufortScale(wind.speed))
        data.setWindDirection(WeatherFormatter.instance.degreesToCompass(wind.direction))
        val aqiList = result.airQuality?.aqi
        if (aqiList != null) {
            val aqi = aqiList[i].avg!!
            data.setAqiLevel(aqi.chnIndex.roundToInt())
            data.setAqi(WeatherFormatter.instance.getLevelLabel(data.getAqiLevel()))
        }
        // The update date must be parsed first, because both the display date and the calendar
        // below are derived from getLastUpdate.
        synchronized(parseFormat) {
            data.setLastUpdate(parseFormat.parse(result.skycon!![i].date))
        }
        synchronized(displayFormat) {
            data.setDate(displayFormat.format(data.getLastUpdate()))
        }
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(data.getLastUpdate()!!.time)
        data.setCalendar(cal)
        data.setWeatherCode(result.skycon!![i].value!!)
        data.setTip(ApiConstants.manager.map(result.skycon!![i].value!!))
        val astro = result.astro!![i]
        // An astro entry may be null, in which case sunrise and sunset stay unset.
        if (astro != null) {
            data.setSunrise(astro.sunrise.time)
            data.setSunset(astro.sunset.time)
        }
        data.setUvIndex(result.lifeIndex?.ultraviolet?.get(i)?.desc ?: "")
        data.setCarWashing(result.lifeIndex?.carWashing?.get(i)?.desc ?: "")
        data.setDressing(result.lifeIndex?.dressing?.get(i)?.desc ?: "")
        data.setComfort(result.lifeIndex?.comfort?.get(i)?.desc ?: "")
        data.setColdRisk(result.lifeIndex?.coldRisk?.get(i)?.desc ?: "")
        // The first three indices get fixed labels; from index 3 on, the label falls back to the
        // weekday value the entry reports.
        data.setDayLabel(
            when (i) {
                0 -> StringDecoder.decode(byteArrayOf(), 190)
                1 -> StringDecoder.decode(byteArrayOf(), 166)
                2 -> StringCipher.decode(byteArrayOf(), 58)
                else -> data.getWeekday()
            }
        )
        val probability = result.humidity?.get(i)
        if (probability != null) {
            val number = probability.avg
            if (number != null) {
                // Humidity avg is a fraction: 0.62 becomes 62 after scaling and rounding, and is
                // shown as 62%.
                data.setHumidity((number * 100).roundToInt().toString() + "%")
            }
        }
        return data
    }

    /**
     * Builds a slim entry holding only the date, parsed time, calendar, condition code and tip for
     * one half-day. When forward is true it reads the daytime list, otherwise the nighttime list.
     * Unlike buildEntry, the date is kept as the raw source string rather than reformatted.
     */
    private fun buildSpan(result: WeatherResult, forward: Boolean, i: Int): WeatherData {
        val record = if (forward) result.skycon08h20h!![i] else result.skycon20h32h!![i]
        val info = WeatherData()
        info.setDate(record.date)
        synchronized(parseFormat) {
            info.setLastUpdate(parseFormat.parse(record.date))
        }
        val cal2 = Calendar.getInstance()
        cal2.setTimeInMillis(info.getLastUpdate()!!.time)
        info.setCalendar(cal2)
        info.setWeatherCode(record.value!!)
        info.setTip(ApiConstants.manager.map(record.value!!))
        return info
    }

    /**
     * Build a day/night item from the daytime and nighttime conditions;
     * the shared date and calendar fields end up holding the night values.
     */
    private fun buildRange(result: WeatherResult, i: Int): WeatherInfo {
        // Both the daytime and nighttime lists are asserted non-null and must hold index i.
        val dayDates = result.skycon08h20h!!
        val nightDates = result.skycon20h32h!!
        val item = WeatherInfo()
        val day = dayDates[i]
        item.setDate(day.date)
        synchronized(parseFormat) {
            item.setUpdateDate(parseFormat.parse(day.date))
        }
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(item.getUpdateDate()!!.time)
        item.setCalendar(cal)
        item.setDayWeatherCode(day.value!!)
        item.setDayTip(ApiConstants.manager.map(day.value!!))
        val night = nightDates[i]
        item.setDate(night.date)
        synchronized(parseFormat) {
            item.setUpdateDate(parseFormat.parse(night.date))
        }
        val nightCal = Calendar.getInstance()
        nightCal.setTimeInMillis(item.getUpdateDate()!!.time)
        item.setCalendar(nightCal)
        item.setNightWeatherCode(night.value!!)
        item.setNightTip(ApiConstants.manager.map(night.value!!))
        return item
    }

    /**
     * Fills a card the way buildEntry fills a daily entry, with three differences: wind speed
     * holds the Beaufort scale, the wind description holds its label, and no day label is set. It
     * then layers the daytime and nighttime conditions on top. As a result, the final update date
     * and calendar come from the night record, while the display date stays the one formatted from
     * the daily skycon date.
     */
    private fun buildDetail(result: WeatherResult, i: Int): WeatherInfo {
        val item = WeatherInfo()
        val range = result.temperature!![i]
        item.setLowTempLevel(range.min!!.roundToInt())
        item.setHighTempLevel(range.max!!.roundToInt())
        item.setLowTemperature(intToString(item.getLowTempLevel()))
        item.setHighTemperature(intToString(item.getHighTempLevel()))
        val wind = result.wind!![i].avg!!
        item.setWindSpeed(WeatherFormatter.instance.getBeaufortScale(wind.speed))
        item.setWindDescription(WeatherFormatter.instance.getBeaufortLabel(wind.speed))
        item.setWindDirection(WeatherFormatter.instance.degreesToCompass(wind.direction))
        val aqiList = result.airQuality?.aqi
        if (aqiList != null) {
            val aqi = aqiList[i].avg!!
            item.setAqiLevel(aqi.chnIndex.roundToInt())
            item.setAqi(WeatherFormatter.instance.getLevelLabel(item.getAqiLevel()))
        }
        synchronized(parseFormat) {
            item.setUpdateDate(parseFormat.parse(result.skycon!![i].date))
        }
        synchronized(displayFormat) {
            item.setDate(displayFormat.format(item.getUpdateDate()))
        }
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(item.getUpdateDate()!!.time)
        item.setCalendar(cal)
        item.setDayWeatherCode(result.skycon!![i].value!!)
        item.setDayTip(ApiConstants.manager.map(result.skycon!![i].value!!))
        val astro = result.astro!![i]
        if (astro != null) {
            item.setSunrise(astro.sunrise.time)
            item.setSunset(astro.sunset.time)
        }
        item.setUvIndex(result.lifeIndex?.ultraviolet?.get(i)?.desc ?: "")
        item.setCarWashing(result.lifeIndex?.carWashing?.get(i)?.desc ?: "")
        item.setDressing(result.lifeIndex?.dressing?.get(i)?.desc ?: "")
        item.setComfort(result.lifeIndex?.comfort?.get(i)?.desc ?: "")
        item.setColdRisk(result.lifeIndex?.coldRisk?.get(i)?.desc ?: "")
        val probability = result.humidity?.get(i)
        if (probability != null) {
            val number = probability.avg
            if (number != null) {
                item.setHumidity((number * 100).roundToInt().toString() + "%")
            }
        }
        // the daytime and nighttime conditions overwrite the daily code, tip and update date
        val dayDates = result.skycon08h20h!!
        val nightDates = result.skycon20h32h!!
        val day = dayDates[i]
        // This parsed daytime date is replaced right after by the night date, so only the night
        // value survives.
        synchronized(parseFormat) {
            item.setUpdateDate(parseFormat.parse(day.date))
        }
        item.setDayWeatherCode(day.value!!)
        item.setDayTip(ApiConstants.manager.map(day.value!!))
        val night = nightDates[i]
        synchronized(parseFormat) {
            item.setUpdateDate(parseFormat.parse(night.date))
        }
        val nightCal = Calendar.getInstance()
        nightCal.setTimeInMillis(item.getUpdateDate()!!.time)
        item.setCalendar(nightCal)
        item.setNightWeatherCode(night.value!!)
        item.setNightTip(ApiConstants.manager.map(night.value!!))
        return item
    }

    /**
     * Build one hourly forecast item from forecast data.
     */
    fun buildHourEntry(forecast: ForecastWeather, i: Int): WeatherData {
        // Reads index i from the skycon, wind and temperature lists of the hourly forecast; all
        // three are asserted non-null.
        val item = WeatherData()
        val raw = forecast.skycon!![i]
        synchronized(parseFormat) {
            item.setLastUpdate(parseFormat.parse(raw.dateTime))
        }
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(item.getLastUpdate()!!.time)
        item.setCalendar(cal)
        // The hour text is the 24-hour clock value from the parsed calendar followed by a fixed
        // decoded suffix, so a time of 14:00 yields 14 plus that suffix.
        item.setHour(item.getCalendar()!!.get(Calendar.HOUR_OF_DAY).toString() + StringDecoder.decode(byteArrayOf(), 222))
        item.setWeatherCode(raw.value!!)
        item.setTip(ApiConstants.manager.map(raw.value!!))
        val rec = forecast.wind!![i]
        item.setWindDirection(WeatherFormatter.instance.degreesToCompass(rec.direction))
        item.setWindLevel(WeatherFormatter.instance.getBeaufortScale(rec.speed))
        item.setWindSpeed(WeatherFormatter.instance.getBeaufortLabel(rec.speed))
        // The temperature string is made from the rounded level, which is what lets rangeOf parse
        // it back as an integer.
        item.setTemperatureLevel(forecast.temperature!![i].value!!.roundToInt())
        item.setTemperature(intToString(item.getTemperatureLevel()))
        return item
    }

    /**
     * Compute min and max temperature labels from item list.
     */
    fun rangeOf(list: CityNameHolder): Pair<String, String> {
        // A null or empty item list returns a fixed pair of decoded labels instead of numbers.
        val items = list.getItems()
        if (items == null || items.isEmpty()) {
            return Pair(StringCipher.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 128))
        }
        // Each temperature is read back through toString and toInt, which throws
        // NumberFormatException on text that is not a whole number. Seeding both bounds with the
        // first item keeps a single-item list correct.
        var maxTemp = items[0].getTemperature().toString().toInt()
        var minTemp = maxTemp
        for (item in items) {
            val temp = item.getTemperature().toString().toInt()
            if (temp > maxTemp) maxTemp = temp
            if (temp < minTemp) minTemp = temp
        }
        // The minimum comes first: temperatures 3, -1 and 5 give (-1, 5).
        return Pair(minTemp.toString(), maxTemp.toString())
    }

    /**
     * Build grouped forecast series model.
     */
    fun buildSeries(forecast: ForecastWeather): CityNameHolder {
        val series = CityNameHolder()
        val dateValues = forecast.skycon
        // A null skycon list yields a series with an empty item list rather than an error.
        val size = dateValues?.size ?: 0
        val list = ArrayList<WeatherData>(size)
        series.setItems(list)
        series.setCityName(forecast.getCityName())
        for (i in 0 until size) {
            list.add(buildHourEntry(forecast, i))
        }
        // The source forecast is kept on the series alongside the built items.
        series.setResult(forecast)
        return series
    }

    /**
     * Build detailed weather result model.
     */
    fun buildReport(result: WeatherResult): CityForecastHolder {
        val model = CityForecastHolder()
        // Output size follows skycon; every parallel list in the result must have at least that
        // many entries, or the per-index builders fail.
        val size = result.skycon?.size ?: 0
        val details = ArrayList<WeatherData>(size)
        val day = ArrayList<WeatherData>(size)
        val night = ArrayList<WeatherData>(size)
        model.setDailyItems(details)
        model.setHourlyItems(day)
        model.setSlots(night)
        // The three lists are filled in lockstep, so position i in each refers to the same day:
        // the daily entry, its daytime span and its nighttime span.
        for (i in 0 until size) {
            details.add(buildEntry(result, i))
            day.add(buildSpan(result, true, i))
            night.add(buildSpan(result, false, i))
        }
        model.setResult(result)
        return model
    }

    /**
     * Build detailed weather cards from result.
     */
    fun buildRanges(result: WeatherResult): List<WeatherInfo> {
        val list = mutableListOf<WeatherInfo>()
        // Produces one card per skycon entry, in source order; a null skycon gives an empty list.
        val size = result.skycon?.size ?: 0
        for (i in 0 until size) {
            list.add(buildDetail(result, i))
        }
        return list
    }

    /**
     * Convert an int to its decimal string.
     */
    fun intToString(value: Int): String {
        return value.toString()
    }

    /**
     * Convert realtime weather into UI model.
     */
    fun convertItem(realtime: RealtimeWeather): WeatherData {
        // Unlike the forecast builders, this reads every realtime field except the AQI value
        // without null checks. The UV text is derived from the numeric index through
        // WeatherFormatter rather than taken from a description. Visibility is divided by 1000
        // before formatting, so 12500 becomes 12.5 ahead of the pattern and suffix.
        val item = WeatherData()

        // 温度（四舍五入）
        item.setTemperatureLevel(realtime.temperature.roundToInt())
        item.setTemperature(intToString(item.getTemperatureLevel()))

        // 天气状况
        item.setWeatherCode(realtime.skycon)
        item.setTip(realtime.skyconText)

        // 湿度（转百分比）
        item.setHumidity((realtime.humidity * 100).roundToInt().toString() + "%")

        // 能见度
        item.setVisibility(decimalFormat.format(realtime.visibility / 1000.0f) + StringCipher.decode(byteArrayOf(), 45))

        // 风向和风级
        item.setWindDirection(WeatherFormatter.instance.degreesToCompass(realtime.wind.direction))
        // Wind level gets the Beaufort scale and wind speed gets its label, matching buildEntry.
        item.setWindLevel(WeatherFormatter.instance.getBeaufortScale(realtime.wind.speed))
        item.setWindSpeed(WeatherFormatter.instance.getBeaufortLabel(realtime.wind.speed))
        // 气压
        item.setPressure(realtime.pressure.toString())
        // AQI
        val aqiLevel = realtime.airQuality.aqi?.chnIndex?.roundToInt() ?: 0
        // A missing AQI or index falls back to level 0, which is still passed to the label lookup.
        item.setAqiLevel(aqiLevel)
        item.setAqi(WeatherFormatter.instance.getLevelLabel(item.getAqiLevel()))
        // 生活指数
        item.setUvIndex(WeatherFormatter.instance.uvIndexDescription(realtime.lifeIndex.ultraviolet.index))
        // A missing life-index description becomes an empty string.
        item.setCarWashing(realtime.lifeIndex.carWash.desc ?: "")
        item.setDressing(realtime.lifeIndex.dressing.desc ?: "")
        item.setComfort(realtime.lifeIndex.comfort.desc ?: "")
        item.setColdRisk(realtime.lifeIndex.coldRisk.desc ?: "")

        return item
    }
}
