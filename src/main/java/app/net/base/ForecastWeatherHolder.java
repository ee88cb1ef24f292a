package app.net.base;

import app.cache.model.ForecastWeather;

public final class ForecastWeatherHolder extends ActivityTracker<ForecastWeather> {
    public ForecastWeatherHolder() {
        super(null);
    }

    public final String getText() {
        ForecastWeather forecastWeather = getCurrent();
        String description = forecastWeather != null ? forecastWeather.getDescription() : null;
        return description == null ? "" : description;
    }
}
