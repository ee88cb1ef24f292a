/*
 * Abstract data binding base whose constructor takes an image view and a text view but passes only
 * the first three arguments to the superclass.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

	public BaseLayoutBinding(Object l, View r, int i, AppCompatImageView a, AppCompatTextView t) {
		super(l,r,i);
	}
}
