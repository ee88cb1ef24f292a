package app.di;

import android.os.Handler;

import java.util.Objects;

public final class HandlerFactory implements o00Oo0o0.oO0O00.oO0O00<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    return Objects.requireNonNull(instance.getMainHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
