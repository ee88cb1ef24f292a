/*
 * StatsRange whose min, max and avg are AirQualityReading.AqiIndex values.
 */
package app.airquality;

public final class AqiLevelRange extends StatsRange<AirQualityReading.AqiIndex> {
}
