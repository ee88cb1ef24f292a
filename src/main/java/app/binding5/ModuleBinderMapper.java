/*
 * Data-binding mapper that gathers ten other module mappers and answers lookups for its own
 * layouts and BR ids from static tables. collectDependencies returns the child mappers, which the
 * data-binding runtime also consults. getLayoutId maps a tag string through LayoutIds.ids, and
 * convertBrIdToString reads BrIdNames.names. Both getDataBinder overloads return no binding of
 * their own, after checking that any layout counted in tagCounts has a tagged root view.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.binding.generated.deps.DependencyMapper3;
import app.binding4.BindingMapper;
import app.common.binding.generated.mapper.AppDataBinderMapper;
import app.feature.modules.home.HomeBinderMapper;
import app.media.generated.LayoutBinderMapper;
import app.activity.tracker.LayoutDataBinderMapper;
import app.util.text.codec.internal.TextDecoder;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleBinderMapper extends DataBinderMapper {

    public ModuleBinderMapper() {
    }

    /**
     * Count per layout id. SparseIntArray.get yields 0 for an absent id, so only ids with a
     * positive count trigger the tag checks below.
     */
    private static final SparseIntArray tagCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below, and the list is rebuilt on every
        // call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new DependencyMapper3());
        result.add(new LayoutBinderMapper());
        result.add(new LayoutDataBinderMapper());
        result.add(new app.media.player.LayoutBinderMapper());
        result.add(new app.feature.modules.runtime.AppDataBinderMapper());
        result.add(new app.feature.modules.mapper.LayoutBinderMapper());
        result.add(new HomeBinderMapper());
        return result;
    }

    public static class LayoutIds {

        private LayoutIds() {
        }

        /**
         * Tag-to-layout-id table that getLayoutId reads.
         */
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        if (tagCounts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 156));
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one missing from LayoutIds.ids, yields 0, which data binding treats as no
        // layout found.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdNames {

        private BrIdNames() {
        }

        /**
         * Id-to-name table holding ids 0 through 5, so convertBrIdToString returns null for any
         * other id.
         */
        public static final SparseArray<String> names = new SparseArray<String>(6);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 104));
            names.put(1, TextDecoder.decode(new byte[]{}, 60));
            names.put(2, StringDecoder.decode(new byte[]{}, 253));
            names.put(3, StringDecoder.decode(new byte[]{}, 127));
            names.put(4, StringDecoder.decode(new byte[]{}, 243));
            names.put(5, StringDecoder.decode(new byte[]{}, 153));
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }

        if (tagCounts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 165));
            }
        }

        return null;
    }
}
