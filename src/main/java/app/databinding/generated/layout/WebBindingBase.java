/*
 * Abstract binding base that keeps the WebView handed in by its subclass, which takes it from the
 * views mapped out of the layout.
 */
package app.databinding.generated.layout;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBindingBase extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public WebBindingBase(Object bindingComponent, View root, int localFieldCount
    , WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
