/*
 * Acts as a data binding mapper that, as shown, registers no layouts of its own. Because
 * bindableLayouts and layoutIdMap stay empty here, lookups fall through: both getDataBinder
 * methods reach their null return, and getLayoutId gives 0. Its role is to supply one BR name
 * through convertBrIdToString and to list six dependency mappers, which the framework consults for
 * the layouts it does handle.
 */
package app.binding.registry.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base.BaseBinderMapper;
import app.binding.common.CommonBinderMapper;
import app.databinding.generated.AppDataBinderMapper;
import app.binding.profile.ProfileBinderMapper;
import app.module.binding.ModuleBinderMapper;
import app.util.text.codec.core.TextDecoder;
import com.text.decoding.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComponentBinderMapper extends DataBinderMapper {

    /**
     * Created empty with capacity 0, so get returns 0 for every id unless entries are added
     * elsewhere.
     */
    public static final SparseIntArray bindableLayouts = new SparseIntArray(0);

    public static class LayoutIds {
        /**
         * Also empty, so every tag lookup finds nothing and getLayoutId answers 0.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }

    public static class BrIdNames {
        /**
         * Holds a single name, for BR id 0.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{
                    }, 61));
        }
    }



    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the layout is not registered, which skips the tag check and returns
        // null.
        int localizedLayoutId = bindableLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched to a variant, so the
            // lookup fails loudly.
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{
                    }, 95));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int
            layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error can occur.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = bindableLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{
                    }, 48));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added; BaseBinderMapper is included among them.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new CommonBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new ProfileBinderMapper());
        result.add(new ModuleBinderMapper());
        return result;
    }
}
