/*
 * Fixed theme option ranked 1, which overrides isDefaultSelected to return true. Its settings use
 * light level 10 and lock timeout 15 with all four switches off.
 */
package app.theme.options;

import com.protect.strings.StringDecoder;
import com.ralsaria.android.R;

public final class ThemeC extends ThemeOption {

    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, 192);
    }

    @Override
    public String getSummary() {
        return StringDecoder.decode(new byte[]{}, 245);
    }

    @Override
    public ThemeSettings getSettings() {
        // A new object per call, so edits by one caller stay local.
        return new ThemeSettings(10, 15, false, false, false, false);
    }

    @Override
    public boolean isDefaultSelected() {
        return true;
    }

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.gb2;
    }
}
