/*
 * Holds the seven views of layout fln: a title bar, an icon, a name text, an amount EditText, a
 * RecyclerView, a submit text and a plain View. Each static factory resolves either to
 * inflateInternal, which builds fln, or to bind, which wraps a tree already built from it. The
 * overloads without a component supply the default one. The binding sets no listeners or text, so
 * reading amountInput or reacting to submitButton is up to the caller.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.app.TitleBarView;
import com.ralsaria.android.R;

public abstract class EntryBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitButton;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View keyboardAnchor;

  /**
   * nameText and submitButton are both TextViews, so the compiler does not check their order in
   * the call.
   */
  protected EntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      ImageView iconImage,
      TextView nameText,
      EditText amountInput,
      RecyclerView recyclerView,
      TextView submitButton,
      View keyboardAnchor) {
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
    // Inflates with no parent; the caller adds the returned root view and gives it layout
    // parameters.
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
