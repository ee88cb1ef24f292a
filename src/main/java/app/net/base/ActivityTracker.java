package app.net.base;

import java.util.List;

/**
 * Base of the weather holders (CityForecastHolder, ForecastWeatherHolder): the model they were made
 * from (setResult, getCurrent) and the report's night slots (ReportFormatter.buildReport). Written
 * from its callers.
 */
public abstract class ActivityTracker<T> {
    private T current;
    private List<WeatherData> slots;

    public ActivityTracker(T current) {
        this.current = current;
    }

    public final T getCurrent() {
        return this.current;
    }

    public final void setResult(T result) {
        this.current = result;
    }

    public final void setSlots(List<WeatherData> list) {
        this.slots = list;
    }
}
