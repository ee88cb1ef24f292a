package app.airquality;

import app.cache.model.DateInfo;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public class StatsRange<T> extends DateInfo {

    @oOOoo0("min")
    private T min;

    @oOOoo0("max")
    private T max;

    @oOOoo0("avg")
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
