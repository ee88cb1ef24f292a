/*
 * Supplies, through a shared singleton Callable, an input stream over a bundled raw resource, read
 * from the application that FragmentLoader returns.
 */
package app.binding.raw;

import app.binding.app.FragmentLoader;

import com.ralsaria.android.R;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Opens the raw resource {@code s4v} from the application resources.
 */
public final class RawStreamSupplier
implements Callable<InputStream> {

  public static final RawStreamSupplier INSTANCE;
  
  public RawStreamSupplier() {
  }
  
  @Override
  public final InputStream call() {
    // Each call opens a new stream, which the caller must close.
    return
      FragmentLoader.getApplication()
        .getResources().openRawResource(R.raw.s4v);
  }

  static {
    INSTANCE = new RawStreamSupplier();
  }
}
