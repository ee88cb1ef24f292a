/*
 * StatsRange holding Float min, max and avg, inheriting DateInfo.
 */
package app.airquality;

public final class UvRange extends StatsRange<Float> {
}
