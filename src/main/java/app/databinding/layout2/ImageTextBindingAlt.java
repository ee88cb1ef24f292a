/*
 * Binds a layout rooted at a ConstraintLayout that holds an image view and a text view, found
 * through the two ids in sViewsWithIds. The public constructor maps the views, passes them to
 * ImageTextBinding, tags the root with this binding and requests a first rebind. mDirtyFlags, read
 * and written under the object lock, is the only state: nonzero means a rebind is pending. The
 * layout has no variables, so executeBindings only clears the flag, and variable or field
 * callbacks change nothing.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class ImageTextBindingAlt extends ImageTextBinding  {
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.q6i, 1);
		sViewsWithIds.put(R.id.gmr, 2);
	}
	
	public long mDirtyFlags;
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	public ImageTextBindingAlt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 3 gives slot 0 for the root plus slots 1 and 2 named in sViewsWithIds, which
		// the private constructor casts to the image and text views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	
	// objs holds the mapped views: the root layout, the image view and the text view
	private ImageTextBindingAlt(DataBindingComponent bindingComponent, View root, Object[] objs) {
		super(bindingComponent, root, 0, (AppCompatImageView) objs[1], (AppCompatTextView) objs[2]);
		mDirtyFlags = -1L;
		rootLayout = (ConstraintLayout)root;
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
	
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any variable id is accepted and ignored, since nothing here reads a variable.
		return true;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
