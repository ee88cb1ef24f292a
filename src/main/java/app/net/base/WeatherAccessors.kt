package app.net.base

import app.cache.model.ForecastWeather
import java.util.Calendar
import java.util.Date

// ReportFormatter fills and reads WeatherData, WeatherInfo and ForecastWeather through Java-style
// accessors, which Kotlin does not offer on Kotlin properties: these are those calls, on the properties.
// A WeatherData's day label is its `daily` text (the "d" key that WeatherInfo names dayLabel), its hour
// the `hourly` text, its weekday the day name of its calendar, its comfort and cold-risk texts its
// `lifeLevel` and `coldLevel`. A WeatherInfo's daytime code and tip stand under the keys "wc" and ""
// (WeatherData's code and tip keys), its night code and tip under "wcn" and "wnn".
fun WeatherData.setTemperatureLevel(v: Int) { temperatureLevel = v }
fun WeatherData.getTemperatureLevel() = temperatureLevel
fun WeatherData.setLowTemperatureLevel(v: Int) { lowTemperatureLevel = v }
fun WeatherData.getLowTemperatureLevel() = lowTemperatureLevel
fun WeatherData.setHighTemperatureLevel(v: Int) { highTemperatureLevel = v }
fun WeatherData.getHighTemperatureLevel() = highTemperatureLevel
fun WeatherData.setTemperature(v: CharSequence) { temperature = v }
fun WeatherData.getTemperature() = temperature
fun WeatherData.setLowTemperature(v: CharSequence) { lowTemperature = v }
fun WeatherData.setHighTemperature(v: CharSequence) { highTemperature = v }
fun WeatherData.setWindSpeed(v: CharSequence) { windSpeed = v }
fun WeatherData.setWindLevel(v: Int) { windLevel = v }
fun WeatherData.setWindDirection(v: CharSequence) { windDirection = v }
fun WeatherData.setAqiLevel(v: Int) { aqiLevel = v }
fun WeatherData.getAqiLevel() = aqiLevel
fun WeatherData.setAqi(v: CharSequence) { aqi = v }
fun WeatherData.setLastUpdate(v: Date?) { lastUpdate = v }
fun WeatherData.getLastUpdate() = lastUpdate
fun WeatherData.setDate(v: CharSequence) { date = v }
fun WeatherData.setCalendar(v: Calendar?) { calendar = v }
fun WeatherData.getCalendar() = calendar
fun WeatherData.setWeatherCode(v: String) { weatherCode = v }
fun WeatherData.setTip(v: CharSequence) { tip = v }
fun WeatherData.setSunrise(v: CharSequence) { sunrise = v }
fun WeatherData.setSunset(v: CharSequence) { sunset = v }
fun WeatherData.setUvIndex(v: CharSequence) { uvIndex = v }
fun WeatherData.setCarWashing(v: CharSequence) { carWashing = v }
fun WeatherData.setDressing(v: CharSequence) { dressingLevel = v }
fun WeatherData.setComfort(v: CharSequence) { lifeLevel = v }
fun WeatherData.setColdRisk(v: CharSequence) { coldLevel = v }
fun WeatherData.setDayLabel(v: CharSequence) { daily = v }
fun WeatherData.getWeekday(): CharSequence = lunarDateText
fun WeatherData.setHour(v: CharSequence) { hourly = v }
fun WeatherData.setHumidity(v: CharSequence) { humidity = v }
fun WeatherData.setVisibility(v: CharSequence) { visibility = v }
fun WeatherData.setPressure(v: CharSequence) { pressure = v }

fun WeatherInfo.setLowTempLevel(v: Int) { lowTempLevel = v }
fun WeatherInfo.getLowTempLevel() = lowTempLevel
fun WeatherInfo.setHighTempLevel(v: Int) { highTempLevel = v }
fun WeatherInfo.getHighTempLevel() = highTempLevel
fun WeatherInfo.setLowTemperature(v: CharSequence) { lowTemperature = v }
fun WeatherInfo.setHighTemperature(v: CharSequence) { highTemperature = v }
fun WeatherInfo.setWindSpeed(v: Int) { windLevel = v }
fun WeatherInfo.setWindDescription(v: CharSequence) { windDescription = v }
fun WeatherInfo.setWindDirection(v: CharSequence) { windDirection = v }
fun WeatherInfo.setAqiLevel(v: Int) { airQualityLevel = v }
fun WeatherInfo.getAqiLevel() = airQualityLevel
fun WeatherInfo.setAqi(v: CharSequence) { airQualityIndex = v }
fun WeatherInfo.setDate(v: CharSequence) { date = v }
fun WeatherInfo.setUpdateDate(v: Date?) { updateDate = v }
fun WeatherInfo.getUpdateDate() = updateDate
fun WeatherInfo.setCalendar(v: Calendar?) { calendar = v }
fun WeatherInfo.setDayWeatherCode(v: CharSequence) { windChill = v }
fun WeatherInfo.setDayTip(v: CharSequence) { activityHint = v }
fun WeatherInfo.setNightWeatherCode(v: CharSequence) { windChillText = v }
fun WeatherInfo.setNightTip(v: CharSequence) { windNote = v }
fun WeatherInfo.setSunrise(v: CharSequence) { sunrise = v }
fun WeatherInfo.setSunset(v: CharSequence) { sunset = v }
fun WeatherInfo.setUvIndex(v: CharSequence) { uvIndex = v }
fun WeatherInfo.setCarWashing(v: CharSequence) { carWashing = v }
fun WeatherInfo.setDressing(v: CharSequence) { dressingLevel = v }
fun WeatherInfo.setComfort(v: CharSequence) { lifeLevel = v }
fun WeatherInfo.setColdRisk(v: CharSequence) { coldLevel = v }
fun WeatherInfo.setHumidity(v: CharSequence) { humidity = v }

fun ForecastWeather.getCityName() = cityName
