package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.container.WebViewModel;

/** The abstract binding of the web container's page, as WebPageBinding binds it (views by their ids). */
public abstract class BaseWebPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button jw6;

  @NonNull
  public final WebView webView;

  @Nullable
  protected WebViewModel viewModel;

  protected BaseWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, Button jw6, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.jw6 = jw6;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
