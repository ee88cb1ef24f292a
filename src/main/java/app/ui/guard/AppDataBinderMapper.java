/*
 * Maps layouts and tags to data bindings for the app module. It handles one layout itself and
 * delegates others through the five mappers returned by collectDependencies. getDataBinder looks
 * up the layout id in LAYOUT_IDS, checks the view's tag against one expected value, and builds a
 * MediaLoadItemBinding on a match. getLayoutId and convertBrIdToString answer from the two nested
 * lookup tables.
 */
package app.ui.guard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.guard.strings.StringDecoder;
import com.ralsaria.android.R;

import app.feature.binding.FeatureBinderMapper;
import app.modules.common.CommonBinderMapper;
import app.modules.generated.GeneratedBinderMapper;
import app.binding.profile.ProfileBinderMapper;
import app.databinding.item.MediaLoadItemBinding;
import app.util.crypto.decode.TextDecoder;
import app.util2.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Translates a resource layout id to a local case number. SparseIntArray.get returns 0 for ids
     * not in the table, which both getDataBinder methods treat as not handled here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.q4q, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new CommonBinderMapper());
        result.add(new GeneratedBinderMapper());
        result.add(new ProfileBinderMapper());
        result.add(new FeatureBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout of this mapper with no tag cannot be matched, so it throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[] {}, 13));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the one expected tag value builds the binding; any other tag on this
                    // layout raises IllegalArgumentException with the tag appended to the message.
                    if(StringDecoder.decodeString(new byte[] {}, 206).equals(tag)) {
                        return new MediaLoadItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 175, new StringBuilder(), tag));
                }
            }
        }
        // Reached for layouts missing from LAYOUT_IDS, whose lookup gives 0.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag not in the map gives null, which is returned as 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id not stored; only id 0 is stored.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array and an unknown layout return null. A known layout whose first view
        // has no tag throws, and a tagged one still ends in null.
        if(views != null && views.length != 0) {
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException(TextDecoder.decode(new byte[] {}, 212));
                }
            }
        }
        return null;
    }

    /**
     * Holds the single BR id, 0, with its name for convertBrIdToString.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decodeString(new byte[] {}, 67));
        }
    }

    /**
     * Maps the one known layout tag to R.layout.q4q for getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put(TextDecoder.decode(new byte[] {}, 65), R.layout.q4q);
        }
    }
}
