/*
 * Exposes the close icon, confirm text and time text of the R.layout.lvc layout as final fields,
 * set once by the protected constructor, and offers static inflate and bind helpers. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.lvc, so every path yields a
 * binding for that one layout.
 */
package app.data.repo.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class RewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView timeText;

  protected RewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon,
      TextView confirmButton,
      TextView timeText) {
    // _localFieldCount is handed to ViewDataBinding, which uses it as the count of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.timeText = timeText;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.lvc, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return ViewDataBinding.<RewardDialogBinding>inflateInternal(inflater, R.layout.lvc, root, attachToRoot, component);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument form with the default component: no parent, nothing
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.lvc, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardDialogBinding>inflateInternal(inflater, R.layout.lvc, null, false, component);
  }

  public static RewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to RewardDialogBinding assumes the view was inflated from R.layout.lvc.
    return (RewardDialogBinding)bind(component, view, R.layout.lvc);
  }
}
