/*
 * Acts as a data-binding mapper with no layouts of its own: layoutTypes and LayoutIds start empty,
 * so getLayoutId gives 0 and both getDataBinder overloads return null. It contributes two
 * dependency mappers through collectDependencies and one binding-variable name, keyed 0, through
 * BrNames.
 */
package app.binding.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder;
import app.util.text.codec.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileBinderMapper extends DataBinderMapper {

    /**
     * Empty with capacity 0; every lookup returns the default 0, so the tag checks below are not
     * reached while it stays unfilled.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists DataBinderMapperImpl and app.ui.binding4.BindingMapper; a capacity of 2 fits
        // exactly these.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding4.BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId except 0.
        return BrNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        final int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{}, 190));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxes only a non-null Integer, so a missing tag maps to 0 instead of throwing a
        // NullPointerException on unboxing.
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{}, 198));
            }
        }
        return null;
    }
    public static class LayoutIds {
        // Create map for layout lookup.
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>( 0);

    }

    public static class BrNames {
        // Create map for resource lookup.
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 247));
        }
    }
}
