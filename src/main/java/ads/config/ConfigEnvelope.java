/*
 * Top-level wrapper for the remote config JSON: the marketing_config object mapped to
 * FeatureFlags, plus a modify_version number.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public final class ConfigEnvelope {

    @SerializedName("marketing_config")
    private FeatureFlags marketingConfig;

    /**
     * Stays -1 when modify_version is missing, which no shown setter or getter treats specially.
     */
    @SerializedName("modify_version")
    private int modifyVersion = -1;

    public final int getModifyVersion() {
        return this.modifyVersion;
    }

    public final FeatureFlags getMarketingConfig() {
        return this.marketingConfig;
    }

    public final void setMarketingConfig(FeatureFlags featureFlags) {
        this.marketingConfig = featureFlags;
    }

    public final void setModifyVersion(int i) {
        this.modifyVersion = i;
    }
}
