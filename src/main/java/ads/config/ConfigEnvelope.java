package ads.config;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class ConfigEnvelope {

    @oOOoo0("marketing_config")
    private FeatureFlags marketingConfig;

    @oOOoo0("modify_version")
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
