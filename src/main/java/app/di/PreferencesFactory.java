/*
 * Supplies the AppDelegate returned by the module's getProvider(), calling it on each get(). A
 * null delegate raises NullPointerException, and AppComponentImpl's DoubleCheck keeps the first
 * result.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.base.framework.AppDelegate;

public final class PreferencesFactory implements Provider<AppDelegate> {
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
