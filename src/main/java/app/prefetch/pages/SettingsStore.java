/*
 * Keeps two persisted boolean flags, a persisted session counter and an in-memory count behind one
 * shared instance. Each flag setter writes a static field and then the preference under a decoded
 * key. The matching getter reads that same key back from the store, defaulting to false, and the
 * counter read defaults to 0.
 */
package app.prefetch.pages;

import com.strings.runtime.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.common.util.text.StringCodec;
import app.cache.PrefsStore;
import app.core.runtime.AppRuntime;

public final class SettingsStore {
    /**
     * All state is static and the constructor is private, so every caller shares these values
     * through this instance.
     */
    public static final SettingsStore INSTANCE = new SettingsStore();

    private static boolean secondFlag;

    private static boolean firstFlag;

    private static int cachedCount;

    private SettingsStore() {
    }

    public final void setFirstFlag(boolean enabled) {
        firstFlag = enabled;
        PrefsStore.instance.putBoolean(StringDecoder.decode(new byte[]{}, 221), enabled);
    }

    public final boolean isFirstPrefEnabled() {
        PrefsStore prefs = PrefsStore.instance;
        byte[] enc = {};
        return prefs.getBoolean(StringDecoder.decode(enc, 221), false);
    }

    /**
     * The second flag is read only when the first one is false.
     */
    public final boolean isAnyPrefEnabled() {
        return isFirstPrefEnabled() || isSecondPrefEnabled();
    }

    public final void incrementSessionCountIfRecent() {
        long firstInstallTime = AppRuntime.instance.getCachedTimestamp();
        // Only counted while within one hour of the stored timestamp
        if (Math.abs(System.currentTimeMillis() - firstInstallTime) <= TimeUnit.HOURS.toMillis(1L)) {
            // Adds one to the stored count: 4 becomes 5 when the timestamp is 30 minutes old
            // (1,800,000 ms is within 3,600,000 ms). Math.abs also accepts a timestamp up to an
            // hour ahead.
            PrefsStore.instance.putInt(StringCodec.decode(new byte[]{}, 62), getStoredSessionCount() + 1);
        }
    }

    public final boolean isSecondPrefEnabled() {
        PrefsStore prefs = PrefsStore.instance;
        byte[] enc = {};
        return prefs.getBoolean(StringCodec.decode(enc, 133), false);
    }

    public final int getStoredSessionCount() {
        PrefsStore prefs = PrefsStore.instance;
        byte[] enc = {};
        return prefs.getInt(StringCodec.decode(enc, 62), 0);
    }

    /**
     * Lives only in the static field and is not written to PrefsStore, so it starts at 0 in each
     * process.
     */
    public final void setCachedCount(int count) {
        cachedCount = count;
    }

    public final int getCachedCount() {
        return cachedCount;
    }

    public final void setSecondFlag(boolean enabled) {
        secondFlag = enabled;
        PrefsStore.instance.putBoolean(StringCodec.decode(new byte[]{}, 133), enabled);
    }
}
