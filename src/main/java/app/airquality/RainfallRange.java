/*
 * StatsRange with Float values; a missing statistic stays null.
 */
package app.airquality;

public final class RainfallRange extends StatsRange<Float> {
}
