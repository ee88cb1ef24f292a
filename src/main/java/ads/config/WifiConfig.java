package ads.config;

import java.util.List;
import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class WifiConfig extends BaseConfig {

    @oOOoo0("wifi_super_on")
    private int superOn;

    @oOOoo0("wifi_styles")
    private List<AdLayoutConfig> styles;

    @oOOoo0("wifi_on")
    private int on = 1;

    public final int getOn() {
        return this.on;
    }

    public final void setOn(int i) {
        this.on = i;
    }

    public final void setSuperOn(int i) {
        this.superOn = i;
    }

    public final void setStyles(List<AdLayoutConfig> list) {
        this.styles = list;
    }

    public final int getSuperOn() {
        return this.superOn;
    }

    public final List<AdLayoutConfig> getStyles() {
        return this.styles;
    }
}
