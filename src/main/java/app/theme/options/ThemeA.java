/*
 * Fixed theme option ranked 3, whose settings use light level 25 and lock timeout 60, with voice
 * and shake on and bluetooth and touch off.
 */
package app.theme.options;

import com.protect.strings.StringDecoder;
import com.ralsaria.android.R;

public final class ThemeA extends ThemeOption {

    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, 30);
    }

    @Override
    public String getSummary() {
        return StringDecoder.decode(new byte[]{}, 107);
    }

    @Override
    public ThemeSettings getSettings() {
        // A new instance on each call, so a caller's edits never leak into later calls.
        return new ThemeSettings(25, 60, false, true, false, true);
    }

    @Override
    public int getOrder() {
        return 3;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ydc;
    }
}
