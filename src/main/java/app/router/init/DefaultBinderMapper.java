/*
 * Minimal data-binding mapper whose only dependency is the base adapters mapper. It follows
 * ModuleBinderMapper's layout, with empty layout tables and one BR name at id 0. Lookups go
 * through LayoutIds.ids and BrIdNames.names. Both getDataBinder overloads return null after the
 * tag check driven by tagCounts.
 */
package app.router.init;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.text.codec.internal.TextDecoder;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultBinderMapper extends DataBinderMapper {

    public DefaultBinderMapper() {
    }

    /**
     * This field is public and can be changed through its SparseIntArray methods. Ids with a count
     * above 0 make getDataBinder demand a tagged view, and absent ids read as 0.
     */
    public static final SparseIntArray tagCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {

        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        if (tagCounts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 145));
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdNames {

        /**
         * Holds only id 0, so convertBrIdToString returns null for every other id.
         */
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 2));
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the read of views[0] below against null or empty input.
        if (views == null || views.length == 0) {
            return null;
        }

        if (tagCounts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 156));
            }
        }

        return null;
    }
}
