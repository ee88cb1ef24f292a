package app.databinding.generated2;

/** Binding variable ids of this module (its BR), as the data-binding compiler numbers them. */
public class BindingVariables {
  public static final int _all = 0;
}
