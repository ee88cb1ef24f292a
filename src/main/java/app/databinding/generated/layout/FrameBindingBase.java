/*
 * Abstract base for the frame layout binding that adds nothing to ViewDataBinding's constructor.
 */
package app.databinding.generated.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public FrameBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
