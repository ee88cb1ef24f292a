/*
 * Fixed theme option ranked 2, whose settings use light level 20 and lock timeout 30 with every
 * switch off. Its title and summary come from two different string decoders.
 */
package app.theme.options;

import app.util.codec.text.impl.TextDecoder;

import com.protect.strings.StringDecoder;
import com.ralsaria.android.R;

public final class ThemeB extends ThemeOption {

    @Override
    public String getTitle() {
        return TextDecoder.decode(new byte[]{}, 135);
    }

    @Override
    public String getSummary() {
        return StringDecoder.decode(new byte[]{}, 41);
    }

    @Override
    public ThemeSettings getSettings() {
        // Built fresh on each call, so callers may change it freely.
        return new ThemeSettings(20, 30, false, false, false, false);
    }

    @Override
    public int getOrder() {
        return 2;
    }

    @Override
    public int getIconRes() {
        return R.drawable.rdj;
    }
}
