/*
 * StatsRange specialised to Float, so min, max and avg are boxed floats.
 */
package app.airquality;

public final class DewPointRange extends StatsRange<Float> {
}
