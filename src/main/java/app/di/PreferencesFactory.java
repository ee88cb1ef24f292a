package app.di;

import java.util.Objects;

import app.base.framework.AppDelegate;

public final class PreferencesFactory implements o00Oo0o0.oO0O00.oO0O00<AppDelegate> {
  private final AppModule module;

  public PreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDelegate get() {
    return providePreferences(module);
  }

  public static PreferencesFactory create(AppModule module) {
    return new PreferencesFactory(module);
  }

  public static AppDelegate providePreferences(AppModule instance) {
    return Objects.requireNonNull(instance.getProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
