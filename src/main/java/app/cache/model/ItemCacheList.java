/*
 * ApiResponse fixed to a type argument of HourlyForecast of T; adds no members.
 */
package app.cache.model;

public final class ItemCacheList<T> extends ApiResponse<HourlyForecast<T>> {

}
