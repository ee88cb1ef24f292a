/*
 * Abstract binding that keeps the WebView a subclass resolves from its layout, passing the
 * remaining constructor arguments unchanged to ViewDataBinding.
 */
package app.binding.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public BaseWebBinding(Object bindingComponent, View root, int localFieldCount,
      WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
