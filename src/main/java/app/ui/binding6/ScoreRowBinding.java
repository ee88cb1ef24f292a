/*
 * Links layout R.layout.gql to typed fields for two image views and three text views. Creation
 * runs through ViewDataBinding.inflateInternal and attachment through ViewDataBinding.bind, both
 * with that id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding6;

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

public abstract class ScoreRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView scoreText;

  /**
   * Receives the five located views in field order and stores each once. The final fields keep the
   * same view objects for the whole life of the binding.
   */
  protected ScoreRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView titleText,
      TextView rankLabel,
      ImageView badge,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.rankLabel = rankLabel;
    this.badge = badge;
    this.scoreText = scoreText;
  }

  @NonNull
  public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the R.layout.gql tree to root immediately. False with a non-null root
    // only borrows root's layout parameters.
    return ViewDataBinding.<ScoreRowBinding>inflateInternal(inflater, R.layout.gql, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached tree with no parent layout parameters; the caller must add getRoot()
    // somewhere.
    return ViewDataBinding.<ScoreRowBinding>inflateInternal(inflater, R.layout.gql, null, false, component);
  }

  public static ScoreRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an R.layout.gql tree, because the library uses that
    // id to locate the five views.
    return (ScoreRowBinding)bind(component, view, R.layout.gql);
  }
}
