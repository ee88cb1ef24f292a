/*
 * StatsRange of Float values, deserialised from min, max and avg.
 */
package app.airquality;

public final class VisibilityRange extends StatsRange<Float> {
}
