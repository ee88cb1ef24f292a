/*
 * Binds the four views of the notice layout to typed fields. The static table gives each view id a
 * slot index, the public constructor has mapBindings fill a five-slot array from the root view,
 * and the private constructor casts slots 1 to 4 into the fields.
 */
package lib.app.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.empty.ViewsOnlyBinding;
import com.ralsaria.android.R;

/** The notice page (layout activity_notice): the views that NoticeActivity sets up. */
public class ActivityNoticeBinding extends ViewsOnlyBinding {
    /**
     * The id-to-slot table is shared by every instance. Each index here must match the slot read
     * in the private constructor, or a view lands in the wrong field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    @NonNull public final ImageView backImage;
    @NonNull public final TextView contentText;
    @NonNull public final FrameLayout container;
    @NonNull public final Button actionButton;

    public ActivityNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: one more than the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view under that id has another type.
        backImage = (ImageView) bindings[1];
        contentText = (TextView) bindings[2];
        container = (FrameLayout) bindings[3];
        actionButton = (Button) bindings[4];
        root.setTag(null);
        setRootTag(root);
    }
}
