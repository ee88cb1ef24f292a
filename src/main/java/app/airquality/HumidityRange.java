/*
 * StatsRange of Float values, reused here for the "pm25" entries.
 */
package app.airquality;

public final class HumidityRange extends StatsRange<Float> {
}
