/*
 * A dialog fragment inflated from R.layout.e1m that lists six fixed values in a vertical
 * RecyclerView. Clicks on the items and on the confirm button go to listeners built around this
 * fragment.
 */
package app.brilalio.home.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.feature.brilalio.home.ui.databinding.FragmentIntervalPickerBinding;
import app.list.adapter.ValueAdapter;
import app.ui.base.BaseDialogFragment;

import com.ralsaria.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IntervalPickerFragment extends BaseDialogFragment<FragmentIntervalPickerBinding> {

    public static final int INITIAL_INDEX = 0;

    public final ValueAdapter adapter = new ValueAdapter();

    public IntervalPickerFragment() {
        super(R.layout.e1m);

        // The field initialiser has already created adapter when the constructor body runs, so the
        // listener can be attached before any view exists.
        adapter.setOnItemClickListener(new DismissItemClickListener(this));
    }

    @Override
    public void initView() {
        final Context context = getBinding().getRoot().getContext();

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getBinding().recyclerView.setAdapter(adapter);

        // The values reach the adapter in this order: 15, 30, 60, 120, 300, 600.
        final List<Integer> values = CollectionsKt.listOf(15, 30, 60, 120, 300, 600);
        adapter.setList(values);

        getBinding().confirmButton.setOnClickListener(new DismissClickListener(this));
    }
}
