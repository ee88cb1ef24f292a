/*
 * Pairs a tracked ForecastWeather with a list of WeatherData and a city name, and turns the
 * tracked forecast's description into display text.
 */
package app.net.base;

import java.util.List;

import app.cache.model.ForecastWeather;

public final class ForecastWeatherHolder extends ActivityTracker<ForecastWeather> {
    private List<WeatherData> items;
    private String cityName;

    public ForecastWeatherHolder() {
        super(null);
    }

    public final List<WeatherData> getItems() {
        return this.items;
    }

    public final void setItems(List<WeatherData> list) {
        this.items = list;
    }

    public final void setCityName(String name) {
        this.cityName = name;
    }

    /**
     * Reads the forecast from getCurrent() and returns "" when the forecast or its description is
     * null, so callers never get null.
     */
    public final String getText() {
        ForecastWeather forecastWeather = getCurrent();
        String description = forecastWeather != null ? forecastWeather.getDescription() : null;
        return description == null ? "" : description;
    }
}
