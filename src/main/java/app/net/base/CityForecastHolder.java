/*
 * Keeps a weather result tracked through its ActivityTracker base next to two lists of
 * WeatherData, one daily and one hourly, that are set apart from each other and stay null until
 * their setters run.
 */
package app.net.base;

import java.util.List;

import app.cache.model.WeatherResult;

public final class CityForecastHolder extends ActivityTracker<WeatherResult> {
    /**
     * Stored by reference as passed, so the caller and this holder share the same list.
     */
    private List<WeatherData> dailyItems;
    private List<WeatherData> hourlyItems;

    public CityForecastHolder() {
        super(null);
    }

    public final List<WeatherData> getDailyItems() {
        return this.dailyItems;
    }

    public final void setDailyItems(List<WeatherData> list) {
        this.dailyItems = list;
    }

    public final List<WeatherData> getHourlyItems() {
        return this.hourlyItems;
    }

    public final void setHourlyItems(List<WeatherData> list) {
        this.hourlyItems = list;
    }
}
