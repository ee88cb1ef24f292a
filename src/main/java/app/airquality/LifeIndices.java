/*
 * Gson model grouping five daily index lists under the JSON keys coldRisk, carWashing,
 * ultraviolet, comfort and dressing, each reached through a plain getter and setter pair.
 */
package app.airquality;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LifeIndices {

    /**
     * A key absent from the JSON leaves its list null, so callers must check before iterating.
     */
    @SerializedName("coldRisk")
    private List<ColdRiskDay> coldRisk;

    @SerializedName("carWashing")
    private List<HistoryDate> carWashing;

    @SerializedName("ultraviolet")
    private List<UltravioletDay> ultraviolet;

    @SerializedName("comfort")
    private List<SunDate> comfort;

    @SerializedName("dressing")
    private List<ForecastDate> dressing;

    /**
     * Setters store the given list as is, and getters return that same reference, so edits through
     * either side are shared.
     */
    public final void setColdRisk(List<ColdRiskDay> value) {
        this.coldRisk = value;
    }

    public final void setUltraviolet(List<UltravioletDay> value) {
        this.ultraviolet = value;
    }

    public final void setCarWashing(List<HistoryDate> value) {
        this.carWashing = value;
    }

    public final List<ColdRiskDay> getColdRisk() {
        return this.coldRisk;
    }

    public final List<HistoryDate> getCarWashing() {
        return this.carWashing;
    }

    public final List<UltravioletDay> getUltraviolet() {
        return this.ultraviolet;
    }

    public final List<SunDate> getComfort() {
        return this.comfort;
    }

    public final void setDressing(List<ForecastDate> value) {
        this.dressing = value;
    }

    public final List<ForecastDate> getDressing() {
        return this.dressing;
    }

    public final void setComfort(List<SunDate> value) {
        this.comfort = value;
    }

}
