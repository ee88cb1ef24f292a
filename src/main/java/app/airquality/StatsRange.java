/*
 * Generic base for date-stamped statistics: DateInfo supplies the date part, and Gson fills min,
 * max and avg, all of type T, from the matching JSON keys.
 */
package app.airquality;

import app.cache.model.DateInfo;

import com.google.gson.annotations.SerializedName;

public class StatsRange<T> extends DateInfo {

    /**
     * Any of the three stays null when its key is missing.
     */
    @SerializedName("min")
    private T min;

    @SerializedName("max")
    private T max;

    @SerializedName("avg")
    private T avg;

    public final void setMax(T value) {
        this.max = value;
    }

    public final void setAvg(T value) {
        this.avg = value;
    }

    public final T getMin() {
        return this.min;
    }

    public final T getAvg() {
        return this.avg;
    }

    public final T getMax() {
        return this.max;
    }

    public final void setMin(T value) {
        this.min = value;
    }

}
