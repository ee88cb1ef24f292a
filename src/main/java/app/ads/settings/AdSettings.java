package app.ads.settings;

/** The settings cache that {@link StateHolder} keeps beside its loader; nothing reads a member of it. */
public final class AdSettings {
}
