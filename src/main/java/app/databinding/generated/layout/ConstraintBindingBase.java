/*
 * Abstract binding base for the constraint image layout, exposing only its root ConstraintLayout.
 */
package app.databinding.generated.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.components.WindowInsetsView;

public abstract class ConstraintBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Of the four views passed in, only constraintLayout is stored; the image, text and insets views
   * are accepted but not kept.
   */
  public ConstraintBindingBase(Object bindingComponent, View root, int localFieldCount
    , AppCompatImageView background, TextView backgroundIcon, WindowInsetsView navigationKeyboardSpacerBottom, ConstraintLayout constraintLayout) {
    super(bindingComponent, root, localFieldCount);
    this.constraintLayout = constraintLayout;
  }
}
