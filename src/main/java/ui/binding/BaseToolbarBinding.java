package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** The abstract binding of a layout that is a toolbar, as ToolbarBinding binds it. */
public abstract class BaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
