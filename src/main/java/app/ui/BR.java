package app.ui;

/** Binding variable ids of this module, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int item = 2;

  public static final int state = 3;
}
