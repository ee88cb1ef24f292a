package app.main.module.core;

/** Binding variable ids of this module, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
