/*
 * Abstract binding base that keeps the RecyclerView given at construction in a public final field,
 * after passing the component, root and local field count on to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      TextView aHeaderTitle, RecyclerView recyclerView, TextView recyclerViewTitle,
      ImageView recyclerViewTitleIcon) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
