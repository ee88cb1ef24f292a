/*
 * Abstract data binding base that keeps the layout's image view and text view as public final
 * fields, each set once from the constructor arguments.
 */
package app.databinding.layout2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView imageView;
	
	@NonNull
	public final AppCompatTextView textView;
	
	public ImageTextBinding(Object l, View r, int i, AppCompatImageView a, AppCompatTextView t) {
		super(l,r,i);
		imageView = a;
		textView = t;
	}
}
