package app.di;

import android.content.Context;

import java.util.Objects;

public final class ContextFactory implements o00Oo0o0.oO0O00.oO0O00<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Objects.requireNonNull(instance.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
