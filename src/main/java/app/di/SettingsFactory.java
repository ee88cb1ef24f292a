package app.di;

import java.util.Objects;

import app.base.framework.AppConfig;

public final class SettingsFactory implements o00Oo0o0.oO0O00.oO0O00<AppConfig> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  public static AppConfig provideSettings(AppModule instance) {
    return Objects.requireNonNull(instance.getSecondaryProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
