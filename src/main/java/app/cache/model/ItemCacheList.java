package app.cache.model;

public final class ItemCacheList<T> extends AdHostBinding<HourlyForecast<T>> {

}
