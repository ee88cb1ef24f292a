/*
 * StatsRange specialised to Float, so values may be null.
 */
package app.airquality;

public final class WindSpeedRange extends StatsRange<Float> {
}
