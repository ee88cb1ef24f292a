/*
 * Hands out the Gson from the module's createGson(). Each get() calls createGson() again, and a
 * null Gson aborts with NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return Objects.requireNonNull(instance.createGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
