/*
 * Date-stamped StatsRange with Float min, max and avg values.
 */
package app.airquality;

public final class PressureRange extends StatsRange<Float> {
}
