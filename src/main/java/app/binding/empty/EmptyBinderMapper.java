/*
 * A data-binding mapper that registers no layouts. Its layoutIds table is empty, so both
 * getDataBinder overloads fail the positive-id check and return null, meaning this mapper binds
 * nothing. getLayoutId returns 0 for a null tag or for any tag not in idByName, which this class
 * never fills. collectDependencies names the base adapters mapper so the framework can consult it
 * as well.
 */
package app.binding.empty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmptyBinderMapper extends DataBinderMapper {
    final static int LAYOUT_COUNT = 0;

    /**
     * Sized to zero; SparseIntArray.get returns 0 for an absent key, so every lookup here yields
     * 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(LAYOUT_COUNT);

    public EmptyBinderMapper() {

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = null;
        // SparseArray.get returns null for an id that was never put, so unknown ids give null.
        localizedName = BrIdNames.brIdNames.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive local ids belong to this mapper; with an empty table this branch is not
        // entered.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 36));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view whose tag could be checked, so it returns null
        // at once.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(app.util.text.StringDecoder.decode(new byte[]{}, 202));
            }
        }
        return null;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, app.util.text.StringDecoder.decode(new byte[]{}, 71));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(LAYOUT_COUNT);
    }
}
