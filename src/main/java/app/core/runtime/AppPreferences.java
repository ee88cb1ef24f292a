package app.core.runtime;

import com.q.bdo.StringDecoder;

public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {}

    public final long getLastUpdateTime() {
        return app.cache.PrefsStore.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, 148), 0L);
    }

    public final boolean isSyncEnabled() {
        return AppRuntime.INSTANCE.isInitialized();
    }

    public final void setLastUpdateTime(long value) {
        app.cache.PrefsStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, 142), value);
    }
}
