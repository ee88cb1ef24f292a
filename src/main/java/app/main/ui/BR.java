package app.main.ui;

/** Binding variable ids of the layouts of this module's mappers, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;

  public static final int text = 3;

  public static final int viewModel = 4;
}
