/*
 * Settings holder filled by Gson, with each of its four fields tied to a JSON key. Plain getters
 * and setters read and write the fields without validation.
 */
package app.main.model.remote.config.rate;

import com.google.gson.annotations.SerializedName;

public final class RateConfig {
    /**
     * The annotation value, not the field name, is what Gson matches. Renaming the Java field
     * keeps parsing intact, but editing the key string breaks it.
     */
    @SerializedName("first_order")
    private int firstOrder;

    @SerializedName("interval_num")
    private int intervalNum;

    /**
     * Stays null when its key is absent, while the int fields stay 0.
     */
    @SerializedName("rate_type")
    private String rateType;

    @SerializedName("rate_value")
    private int rateValue;

    public final int getFirstOrder() {
        return this.firstOrder;
    }

    public final int getIntervalNum() {
        return this.intervalNum;
    }

    public final String getRateType() {
        return this.rateType;
    }

    public final int getRateValue() {
        return this.rateValue;
    }

    public final void setFirstOrder(int i) {
        this.firstOrder = i;
    }

    public final void setIntervalNum(int i) {
        this.intervalNum = i;
    }

    public final void setRateType(String str) {
        this.rateType = str;
    }

    public final void setRateValue(int i) {
        this.rateValue = i;
    }
}
