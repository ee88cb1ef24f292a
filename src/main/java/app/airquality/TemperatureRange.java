/*
 * StatsRange specialised to Float for its min, max and avg.
 */
package app.airquality;

public final class TemperatureRange extends StatsRange<Float> {
}
