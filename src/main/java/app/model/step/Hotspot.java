package app.model.step;

/** The hotspot whose config a Sequence2 merges; its callers use no member of the config. */
public final class Hotspot {
    private Hotspot() {
    }

    public static final class HotspotConfig {
    }
}
