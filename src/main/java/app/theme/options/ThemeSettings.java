/*
 * Holds the device settings a theme applies: a light level, a lock timeout and four on/off
 * switches, stored under short JSON keys through Gson's SerializedName. Instances can be changed
 * through setters and are compared and hashed on all six fields. copy$default builds a new
 * instance, taking each value from either the source or the arguments as a bit mask selects. clone
 * gives a field copy through Object.clone.
 */
package app.theme.options;

import com.google.gson.annotations.SerializedName;
import app.util.codec.text.impl.TextDecoder;
import app.util2.StringHelper;

import com.protect.strings.StringDecoder;

public final class ThemeSettings implements Cloneable {
    /**
     * Gson reads and writes by these key names, so changing one changes the stored JSON format.
     */
    @SerializedName("light")
    private int lightLevel;
    @SerializedName("lock")
    private int lockTimeout;

    /**
     * The JSON key is spelled blueTooth, with a capital T.
     */
    @SerializedName("blueTooth")
    private boolean bluetooth;
    @SerializedName("voice")
    private boolean voice;
    @SerializedName("touch")
    private boolean touch;
    @SerializedName("shake")
    private boolean shake;

    // Each set bit in mask takes the corresponding value from the source instead of the argument.
    public static ThemeSettings copy$default(ThemeSettings themeSettings, int lightLevel, int lockTimeout, boolean bluetooth, boolean voice, boolean touch, boolean shake, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps the source's light level and bluetooth and takes
        // the other four values from the arguments. Mask 0 uses only the arguments; mask 63 copies
        // all six values from the source.
        if ((mask & 1) != 0) {
            lightLevel = themeSettings.lightLevel;
        }
        if ((mask & 2) != 0) {
            lockTimeout = themeSettings.lockTimeout;
        }
        if ((mask & 4) != 0) {
            bluetooth = themeSettings.bluetooth;
        }
        if ((mask & 8) != 0) {
            voice = themeSettings.voice;
        }
        if ((mask & 16) != 0) {
            touch = themeSettings.touch;
        }
        if ((mask & 32) != 0) {
            shake = themeSettings.shake;
        }
        // The result is always a new object, never the source, even with mask 63.
        return new ThemeSettings(lightLevel, lockTimeout, bluetooth, voice, touch, shake);
    }

    public final void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public final void setTouch(boolean touch) {
        this.touch = touch;
    }

    public final boolean isVoice() {
        return this.voice;
    }

    public final int getLightLevel() {
        return this.lightLevel;
    }

    public final int getLockTimeout() {
        return this.lockTimeout;
    }

    public final void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public final void setLockTimeout(int lockTimeout) {
        this.lockTimeout = lockTimeout;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise null or any other type fails the
        // instanceof test.
        if (this != obj) {
            if (!(obj instanceof ThemeSettings)) {
                return false;
            }
            ThemeSettings themeSettings = (ThemeSettings) obj;
            if (this.lightLevel != themeSettings.lightLevel) {
                return false;
            }
            if (this.lockTimeout != themeSettings.lockTimeout) {
                return false;
            }
            if (this.bluetooth != themeSettings.bluetooth) {
                return false;
            }
            if (this.voice != themeSettings.voice) {
                return false;
            }
            if (this.touch != themeSettings.touch) {
                return false;
            }
            if (this.shake != themeSettings.shake) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains all six fields with multiplier 31, matching equals, and counts booleans as 1 or
        // 0. Example: (25, 60, false, true, false, true) gives 835*31=25885, then 802435, 24875516
        // and 771140996, and returns 771140997.
        int result = (this.lightLevel * 31 + this.lockTimeout) * 31;
        result = (result + (this.bluetooth ? 1 : 0)) * 31;
        result = (result + (this.voice ? 1 : 0)) * 31;
        result = (result + (this.touch ? 1 : 0)) * 31;
        return result + (this.shake ? 1 : 0);
    }

    public ThemeSettings(int lightLevel, int lockTimeout, boolean bluetooth, boolean voice, boolean touch, boolean shake) {
        this.lightLevel = lightLevel;
        this.lockTimeout = lockTimeout;
        this.bluetooth = bluetooth;
        this.voice = voice;
        this.touch = touch;
        this.shake = shake;
    }

    public final boolean isBluetooth() {
        return this.bluetooth;
    }

    public final boolean isTouch() {
        return this.touch;
    }

    public final void setVoice(boolean voice) {
        this.voice = voice;
    }

    @Override
    public final String toString() {
        // The text is built from decoded label strings between the field values. The shake flag
        // and a closing ')' are passed to StringHelper.appendBoolAndChar to finish it.
        return StringHelper.appendBoolAndChar(new StringBuilder()
                .append(TextDecoder.decode(new byte[]{}, 114))
                .append(this.lightLevel).append(StringDecoder.decode(new byte[]{}, 198))
                .append(this.lockTimeout)
                .append(StringDecoder.decode(new byte[]{}, 193))
                .append(this.bluetooth).append(StringDecoder.decode(new byte[]{}, 97))
                .append(this.voice).append(StringDecoder.decode(new byte[]{}, 224))
                .append(this.touch)
                .append(TextDecoder.decode(new byte[]{}, 154)), this.shake, ')');
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies the six primitive fields, so the clone shares no mutable state with
        // this instance. Because the class implements Cloneable, the declared exception is not
        // thrown.
        return super.clone();
    }
}
