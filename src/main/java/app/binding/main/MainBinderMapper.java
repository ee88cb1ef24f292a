/*
 * A data-binding mapper for two layout resources, given local ids 1 and 2. For a single view,
 * getDataBinder requires the root view's tag: a null tag throws a RuntimeException, a tag equal to
 * the expected string yields LayoutBinder or ToolbarBinder, and any other tag throws an
 * IllegalArgumentException that includes it. The array overload checks only the first view's tag
 * and returns null. getLayoutId turns a tag string into a layout resource through LayoutIdMap.
 * collectDependencies lists three more mappers so the framework can resolve their layouts too.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.main.databinding.LayoutBinder;
import app.binding.main.databinding.ToolbarBinder;
import app.util2.StringHelper;

public class MainBinderMapper extends DataBinderMapper {
    final static int LAYOUT_COUNT = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(LAYOUT_COUNT);

    static {
        layoutIds.put(R.layout.olo, 1);
        layoutIds.put(R.layout.ait, 2);
    }

    public MainBinderMapper() {

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.binding4.BindingMapper());
        result.add(new app.binding.empty.EmptyBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = null;
        localizedName = BrIdNames.brIdNames.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 64));
            }
            // For example, a view from R.layout.ait maps to local id 2, and its tag must equal the
            // second expected string or construction is refused.
            switch(localizedLayoutId) {
                case  1: {
                    if(StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
                        return new LayoutBinder(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 249, new StringBuilder(), tag));
                }
                case  2: {
                    if(StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
                        return new ToolbarBinder(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 135, new StringBuilder(), tag));
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This LayoutIdMap table is keyed by tag and returns a layout resource id; it is separate
        // from the layoutIds field, which maps resources to local ids.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Unlike the single-view overload, no binder is built here even for a known layout; only
        // the tag of the first view is checked.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 170));
            }
        }
        return null;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, app.util.text.StringDecoder.decode(new byte[]{}, 130));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(LAYOUT_COUNT);

        static {
            layoutIds.put(app.util.text.StringDecoder.decode(new byte[]{}, 1), R.layout.olo);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 152), R.layout.ait);
        }
    }
}
