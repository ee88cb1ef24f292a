package app.data.repo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.empty.ViewsOnlyBinding;
import com.ralsaria.android.R;

/** The recycle bin's tab page (layout fragment_selection): the views that SelectionFragment sets up. */
public class FragmentSelectionBinding extends ViewsOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.footer_view, 5);
        sViewsWithIds.put(R.id.select_all_button, 6);
        sViewsWithIds.put(R.id.selected_count_text, 7);
    }

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final View emptyView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View footerView;
    @NonNull public final View selectAllButton;
    @NonNull public final TextView selectedCountText;

    public FragmentSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleText = (TextView) bindings[1];
        subtitleText = (TextView) bindings[2];
        emptyView = (View) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        footerView = (View) bindings[5];
        selectAllButton = (View) bindings[6];
        selectedCountText = (TextView) bindings[7];
        root.setTag(null);
        setRootTag(root);
    }
}
