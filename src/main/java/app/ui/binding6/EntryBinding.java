package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class EntryBinding extends ViewDataBinding {
  @NonNull
  public final com.ralsaria.app.TitleBarView titleBar;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView submitButton;

  @NonNull
  public final android.view.View keyboardAnchor;

  protected EntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralsaria.app.TitleBarView titleBar,
      android.widget.ImageView iconImage,
      android.widget.TextView nameText,
      android.widget.EditText amountInput,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView submitButton,
      android.view.View keyboardAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.amountInput = amountInput;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.keyboardAnchor = keyboardAnchor;
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntryBinding>inflateInternal(inflater, R.layout.fln, root, attachToRoot, component);
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EntryBinding>inflateInternal(inflater, R.layout.fln, null, false, component);
  }

  public static EntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (EntryBinding)bind(component, view, R.layout.fln);
  }
}
