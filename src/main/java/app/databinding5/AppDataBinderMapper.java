/*
 * An application-level data binding mapper that leaves real binding work to two dependency mappers
 * and maps no layouts itself. Its tables are empty except for one BR name at id 0. As a result,
 * getLayoutId returns 0 for every tag, and both getDataBinder overloads end by returning null.
 * Before that, each overload checks requiredTagCounts and throws when a layout that needs a tag
 * gets an untagged root view.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.empty.EmptyBinderMapper;
import app.text.codec.BytesDecoder;
import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用级 DataBinderMapper，汇总依赖模块的 Mapper
 */
public class AppDataBinderMapper extends DataBinderMapper {

    // 布局（layout）资源名到布局 Id 的映射表
    public static class LayoutIds {
        private LayoutIds() {
        }

        /**
         * Filled nowhere in this class, so every lookup misses and getLayoutId falls back to 0.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }

    // 用于绑定表达式的 BR 资源 Id 名称表
    public static class BrIds {
        private BrIds() {
        }

        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 48));
        }
    }

    // 值大于 0 的 layout 在获取 Binder 时要求根视图带 tag，缺失则直接抛出异常
    private static final SparseIntArray requiredTagCounts = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The order of the two dependency mappers is the order in which they are returned.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new EmptyBinderMapper());
        return result;
    }


    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0, the only entry, return null.
        return BrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // SparseIntArray.get gives 0 for a missing key, so any layout not listed skips the tag
        // check; with the table empty, nothing is thrown here.
        if (requiredTagCounts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 80));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, meaning no known layout, before the map lookup.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {

        // A null or empty array skips the check, since only views[0], the root, is expected to
        // carry the tag.
        if (views != null && views.length != 0) {
            if (requiredTagCounts.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 254));
            }
        }
        return null;
    }

}
