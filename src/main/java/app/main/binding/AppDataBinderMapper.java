/*
 * Registers no layouts of its own and acts as the entry point that gathers every module's mapper.
 * collectDependencies returns thirteen mappers, including LayoutDataBinderMapper, so layout
 * lookups are answered there. Its own layout tables are empty, so getLayoutId always gives 0 and
 * both getDataBinder overloads return null. Only convertBrIdToString returns data of its own, from
 * BrIdNames.
 */
package app.main.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        /**
         * Created with capacity 0 and never filled, so every lookup here misses.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdMap() {
        }
    }

    public static class BrIdNames {
        /**
         * Six binding id names under keys 0 to 5; any other id gives null from
         * convertBrIdToString.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(6);

        static {
            brNames.put(0, app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 154));
            brNames.put(1, StringDecoder.decodeString(new byte[]{}, 112));
            brNames.put(2, StringDecoder.decodeString(new byte[]{}, 185));
            brNames.put(3, app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 46));
            brNames.put(4, app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 33));
            brNames.put(5, app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 64));
        }

        private BrIdNames() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the thirteen mappers added. Entries sharing a simple name, such as
        // the two AppDataBinderMapper classes, come from different packages and are distinct
        // types.
        ArrayList<DataBinderMapper> result = new ArrayList<>(13);
        result.add(new DataBinderMapperImpl());
        result.add(new app.base.binding.BindingMapper());
        result.add(new app.widget.ui.components.core.AppDataBinderMapper());
        result.add(new app.widget.ui.components.list.BindingMapper());
        result.add(new app.widget.ui.components.dialog.DialogBinderMapper());
        result.add(new app.library.view.binding.BindingMapper());
        result.add(new app.main.shared.LayoutBinderMapper());
        result.add(new app.activity.tracker.LayoutDataBinderMapper());
        result.add(new app.main.screens.BindingMapper());
        result.add(new app.main.widgets.LayoutBinderMapper());
        result.add(new app.common.components.core.AppDataBinderMapper());
        result.add(new app.common.components.form.LayoutBinderMapper());
        result.add(new app.common.components.list.AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check runs only for a registered layout; with layoutFlags empty, the condition
        // is always false.
        if (layoutFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 68));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The same check inverted: it returns null unless a registered layout's first view has no
        // tag.
        if (views == null || views.length == 0 || layoutFlags.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 138));
    }

    @Override
    public int getLayoutId(String str) {
        // Null and unknown names both map to 0, meaning no layout.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdMap.layoutIds.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        return BrIdNames.brNames.get(i);
    }

    /**
     * Left empty, so get returns 0 for every layout id.
     */
    private static final SparseIntArray layoutFlags = new SparseIntArray(0);

}
