package ads.config;

/** The remote config's "timer" popup entry; nothing reads a member of it. */
public final class TimerAdConfig extends BaseConfig {
}
