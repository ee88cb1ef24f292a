/*
 * Supplies the data-binding runtime with this module's lookups: which dependent mappers to
 * consult, binding-resource names, layout tags and binder creation. Its own tables hold little. No
 * layouts are registered as required, the tag map is empty, and four names are filled in at class
 * load. So most lookups here fall through to null or 0, and binding work is left to the mappers
 * listed in collectDependencies.
 */
package app.ads.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lib.ui.databinding.LibBinderMapper;
import app.lib.ui.dialog.DialogBinderMapper;
import app.util.codec.runtime.impl.StringCipher;

public class BindingMapper extends DataBinderMapper {

    private static final SparseIntArray sRequiredLayouts;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the ten mappers added below, and the list is built fresh on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new DataBinderMapperImpl());
        result.add(new app.common.databinding.CommonBinderMapper());
        result.add(new app.feature.ui.module.core.CoreBinderMapper());
        result.add(new app.feature.ui.module.shared.SharedBinderMapper());
        result.add(new app.feature.ui.module.widget.WidgetBinderMapper());
        result.add(new app.ads.ui.home.HomeBinderMapper());
        result.add(new app.base.databinding.BaseBinderMapper());
        result.add(new LibBinderMapper());
        result.add(new app.lib.ui.components.ComponentsBinderMapper());
        result.add(new DialogBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for any id other than 0 to 3.
        return BrIds.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId)  {
        // SparseIntArray.get yields 0 for absent keys and the static block puts none, so every
        // layoutId takes the null branch.
        if (sRequiredLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringCipher.decode(new byte[] {}, 202));
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId)  {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (sRequiredLayouts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 161));
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the HashMap; unknown tags also give 0 because the
        // map has no entries.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    static {
        sRequiredLayouts = new SparseIntArray(0);
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }

    public static class BrIds {

        /**
         * Indexes 0 to 3 hold the names filled in by the static block below, and
         * convertBrIdToString reads them.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(4);
        static {
            brNames.put(0, StringCipher.decode(new byte[] {}, 68));
            brNames.put(1, StringDecoder.decode(new byte[] {}, 90));
            brNames.put(2, StringDecoder.decode(new byte[] {}, 20));
            brNames.put(3, StringDecoder.decode(new byte[] {}, 84));
        }

        private BrIds() {
        }
    }
}
