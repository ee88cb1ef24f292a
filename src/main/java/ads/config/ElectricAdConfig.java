package ads.config;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/** The remote config's "electric" popup entry (battery level), as the config report reads it. */
public final class ElectricAdConfig extends BaseConfig {

    @SerializedName("electric_on")
    private int electricOn = 1;

    @SerializedName("electric_super_on")
    private int electricSuperOn = 1;

    @SerializedName("electric_styles")
    private List<AdLayoutConfig> electricStyles;

    @SerializedName("electric_pers")
    private List<Integer> electricPers;

    @SerializedName("pop_method")
    private String popMethod;

    @SerializedName("pop_interval")
    private int popInterval;

    public final int getElectricOn() {
        return this.electricOn;
    }

    public final int getElectricSuperOn() {
        return this.electricSuperOn;
    }

    public final List<AdLayoutConfig> getElectricStyles() {
        return this.electricStyles;
    }

    public final List<Integer> getElectricPers() {
        return this.electricPers;
    }

    public final String getPopMethod() {
        return this.popMethod;
    }

    public final int getPopInterval() {
        return this.popInterval;
    }
}
