package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class TutorialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView titleText;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      TextView contentText,
      ImageView iconImage,
      TextView primaryButton,
      TextView secondaryButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.o0u, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutorialBinding>inflateInternal(inflater, R.layout.o0u, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.o0u, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TutorialBinding>inflateInternal(inflater, R.layout.o0u, null, false, component);
  }

  public static TutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (TutorialBinding)bind(component, view, R.layout.o0u);
  }
}
