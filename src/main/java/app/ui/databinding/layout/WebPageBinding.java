/*
 * Holds typed references to the views of a web-page layout: a container frame, an included header
 * with its own binding, back and close images, a title, a web view, a progress bar and two
 * constraint layouts. Static factories inflate or bind R.layout.wmy and cast the result to this
 * class. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.databinding.generated2.layout.SplashBinding;

import com.ralsaria.android.R;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Unlike the other fields, this is a binding object rather than a view. Its views are reached
   * through its own fields and getRoot().
   */
  @NonNull
  public final SplashBinding headerBinding;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass shown fills contentLayout with the root view and rootLayout with the constraint
   * layout from slot 2. The names do not say which of the two is the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two ConstraintLayout arguments share a type, so passing them in the wrong order compiles
   * but swaps rootLayout and contentLayout.
   */
  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, SplashBinding headerBinding, ImageView backImage,
      ImageView closeImage, ConstraintLayout rootLayout, TextView titleText,
      ConstraintLayout contentLayout, WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.headerBinding = headerBinding;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Deprecated
  public static WebPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing tree. The cast assumes R.layout.wmy yields a binding of this class.
    return (WebPageBinding)bind(bindingComponent, view, R.layout.wmy);
  }

  @Deprecated
  @NonNull
  public static WebPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root contributes only layout parameters to the new tree.
    return (WebPageBinding)inflateInternal(inflater, R.layout.wmy, root, attachToRoot, bindingComponent);
  }

  public static WebPageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebPageBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates detached, with null parent and false attach, so the caller has to add getRoot() to
    // a view group.
    return inflateUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPageBinding inflateUnattached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebPageBinding)inflateInternal(inflater, R.layout.wmy, null, false, bindingComponent);
  }
}
