/*
 * StatsRange whose min, max and avg are each a Wind object.
 */
package app.airquality;

public final class WindRange extends StatsRange<Wind> {
}
