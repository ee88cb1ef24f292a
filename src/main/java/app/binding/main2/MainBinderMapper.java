/*
 * Resolves one layout, bl3, to its generated binding. getLayoutId turns a tag string into that
 * layout id through LayoutIds. getDataBinder maps the id through layoutTypes to a local case,
 * checks the root's tag and builds ContentBindingImpl. The multi-root overload only checks the tag
 * and returns null.
 */
package app.binding.main2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;
import app.util2.StringHelper;
import app.util.text.codec.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBinderMapper extends DataBinderMapper {

    /**
     * Keys R.layout.bl3 to 1, the value of LAYOUT_BL3; any other layout id reads back as 0.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(1);

    static {
        layoutTypes.put(R.layout.bl3, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.binding2.BindingMapper());
        result.add(new app.databinding.generated.AppDataBinderMapper());
        result.add(new app.binding.profile.ProfileBinderMapper());
        result.add(new app.ui.binding4.BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        final int localizedLayoutId = layoutTypes.get(layoutId);
        // Example: layoutId equal to R.layout.bl3 gives 1, passes this test and reaches the
        // LAYOUT_BL3 case; an unknown id gives 0 and falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails here with a RuntimeException instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 46));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BL3: {
                    // The tag must equal one decoded string; any other tag raises an
                    // IllegalArgumentException whose message appends the tag to decoded text.
                    if (StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
                        return new app.binding.main.content.ContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 102, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutTypes.get(layoutId);
        // Only the first view's tag is checked, and this overload builds no binding even for bl3.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 43));
            }
        }
        return null;
    }
    public static class LayoutIds {
        // Create map for layout lookup.
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>( 1);

        static {
            // Single entry, so getLayoutId returns R.layout.bl3 for this decoded tag and 0 for
            // null or any other tag.
            layoutIds.put(StringCodec.decode(new byte[]{}, 37), R.layout.bl3);
        }
    }

    public static class BrNames {
        // Create map for resource lookup.
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 43));
        }
    }

    /**
     * Local case number for the switch; it must equal the value stored for R.layout.bl3 in
     * layoutTypes.
     */
    private static final int LAYOUT_BL3 = 1;
}
