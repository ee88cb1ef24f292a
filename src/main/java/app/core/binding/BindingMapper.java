/*
 * Data-binding mapper that hands real binding creation to the three mappers returned by
 * collectDependencies. Its own lookups are static tables: getLayoutId reads LayoutIds,
 * convertBrIdToString reads BrIds, and bindingTags decides whether either getDataBinder overload
 * throws. Both overloads otherwise return null, leaving the dependency mappers to supply bindings.
 */
package app.core.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.profile.ProfileBinderMapper;
import app.util.strings.codec.runtime.StringCodec;

public class BindingMapper extends DataBinderMapper {
    /**
     * Keyed by layout id; a value above 0 marks a layout whose root view must already carry a tag.
     */
    public static final SparseIntArray bindingTags = new SparseIntArray(0);

    /**
     * 收集依赖的数据绑定器映射。
     *
     * @return {List<DataBinderMapper>} - 数据绑定器映射列表。
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, which the list holds in the order
        // added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new ProfileBinderMapper());
        result.add(new app.ui.binding4.BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Any id without an entry in BrIds.names yields null; only id 0 is put there.
        return BrIds.names.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Check if layoutId is valid
        if (bindingTags.get(layoutId) > 0 && view.getTag() == null) {
            // Thrown only for a registered layout whose view has no tag; an unregistered layout
            // falls through to null.
            throw new RuntimeException(StringCodec.decode(new byte[]{}, 45));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int fallback = 0;
        // Check if tag is null
        if (tag == null) {
            // A null tag returns 0 before the lookup, since the HashMap would otherwise search for
            // a null key.
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        // An unknown tag yields the fallback 0, so callers see 0 for both null and unmatched tags.
        return layoutId != null ? layoutId.intValue() : fallback;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Check if layoutId is valid
        if (views != null && views.length != 0 && bindingTags.get(layoutId) > 0 && views[0].getTag() == null) {
            // Only views[0] is checked, and a null or empty array skips the check and returns
            // null.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 96));
        }
        return null;
    }

    public static class LayoutIds {
        /**
         * Maps tag strings to layout ids for getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            // Registers id 0 as the sole entry, so convertBrIdToString resolves only that id.
            names.put(0,
                    StringCodec.decode(new byte[]{},
                    86));
        }
    }
}
