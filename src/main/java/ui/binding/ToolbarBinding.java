/*
 * Data binding class for a layout whose root view is itself the Toolbar. It binds no variables, so
 * its dirty flag only tracks a full invalidation, which executeBindings clears.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  class ToolbarBinding extends BaseToolbarBinding {
  
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  
  private long dirtyFlags = -1;

  
  public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps one view slot, the root, with no includes and no id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    
  }

  
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponent2) {
    super(bindingComponent, root, 0
        , (Toolbar) root
        );
    // Clears the view's tag before setRootTag stores this binding on the root.
    this.toolbar.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
