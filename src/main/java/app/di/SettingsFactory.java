/*
 * Supplies the AppConfig returned by the module's getSecondaryProvider(). It calls the module on
 * every get() and turns a null result into a NullPointerException with a fixed message.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.base.framework.AppConfig;

public final class SettingsFactory implements Provider<AppConfig> {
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
