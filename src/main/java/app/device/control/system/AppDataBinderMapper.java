/*
 * Root data-binding mapper. It lists the other mappers the data-binding runtime should also
 * consult, and answers its own lookups from three static tables: brIds for layout ids,
 * LayoutIds.layoutIdMap for tags, and BrStrings.names for binding-id names. brIds and layoutIdMap
 * get no entries in this file.
 */
package app.device.control.system;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.feature.core.CoreBinderMapper;
import app.binding.profile.ProfileBinderMapper;
import app.ui.common.UiBinderMapper;
import app.util.codec.text.impl.TextDecoder;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray brIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new CoreBinderMapper());
        mappers.add(new app.feature.main.AppDataBinderMapper());
        mappers.add(new ProfileBinderMapper());
        mappers.add(new UiBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id other than 0, the only key BrStrings puts.
        return BrStrings.names.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so any layout id not in brIds returns
        // null just below.
        int lookup = brIds.get(layoutId);
        // A view that already carries a tag also ends the lookup with null.
        if (lookup <= 0 || view.getTag() != null) {
            return null;
        }
        // Reached only for a positive brIds entry on an untagged view; the message comes from
        // TextDecoder.
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 145));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The value is unboxed only after the null check, so a missing key cannot throw here.
        Integer num = LayoutIds.layoutIdMap.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return before views[0] is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int lookup = brIds.get(layoutId);
        // Same rule as the single-view overload, but only the first view's tag is checked.
        if (lookup <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 198));
    }

    /**
     * Binding-id names, holding a single entry under key 0.
     */
    public static class BrStrings {
        public static final SparseArray<String> names;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            names = sparseArray;
            sparseArray.put(0, TextDecoder.decode(new byte[]{}, 158));
        }
    }

    public static class LayoutIds {
        /**
         * Tag-to-layout-id table read by getLayoutId; it starts empty.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }
}
