/*
 * Data binding mapper whose own tables register no layouts. Both getDataBinder overloads only
 * check view tags and always return null. getLayoutId falls back to 0, and the base adapters
 * mapper is the single dependency. All lookup tables are static and filled once in static
 * initializers, where only BR id 0 is mapped.
 */
package app.ui.binding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    public BindingMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // sparseIdTags is empty, so get returns its default 0 and the throw cannot be reached; a
        // view with no tag still yields null.
        if (sparseIdTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array skips the tag check, and only the first view's tag is examined.
        if (view != null && view.length != 0 && sparseIdTags.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // The map starts empty, so every tag, known or not, resolves to 0.
            Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is mapped; any other id makes SparseArray return null.
        return BrIdMap.brIds.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(1);
        static
        {
            brIds.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static
        {
            // Left empty with capacity 0, so getLayoutId finds no entries.
            layoutIds = new HashMap<String, Integer>(0);
        }
    }

    public static final SparseIntArray sparseIdTags;

    static
    {
        sparseIdTags = new SparseIntArray(0);
    }
}
