/*
 * Resolves data bindings for a single layout and lists other modules' mappers as dependencies.
 * LAYOUT_IDS turns a layout resource id into an internal id; getDataBinder then demands a tagged
 * view and builds ContentViewBindingImpl only when the tag equals a fixed string, throwing
 * otherwise. getLayoutId and convertBrIdToString do their lookups through the nested LayoutIdMap
 * and BrIdNames tables. The overload for several root views never builds a binding.
 */
package app.feature.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.base.BindingMapper;
import app.binding.profile.ProfileBinderMapper;
import app.core.runtime.base.CoreDataBinderMapper;
import app.core.runtime.generated.GeneratedDataBinderMapper;
import app.router.init.DefaultBinderMapper;
import app.databinding.content.ContentViewBindingImpl;
import app.databinding6.LayoutBinderMapper;
import app.activity.tracker.LayoutDataBinderMapper;
import app.ui.base.UiBindingMapper;
import app.util.codec.core.strings.StringCodec;
import app.util2.StringHelper;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /*
     * Layouts map - Maintains a map of each layout file and the id associated with the file.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.wza, 1);
    }

    /*
     * Dependant Binders - The mappers of the other modules.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of nine matches the nine mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(9);

        mappers.add(new DataBinderMapperImpl());
        mappers.add(new BindingMapper());
        mappers.add(new ProfileBinderMapper());
        mappers.add(new DefaultBinderMapper());
        mappers.add(new UiBindingMapper());
        mappers.add(new LayoutDataBinderMapper());
        mappers.add(new LayoutBinderMapper());
        mappers.add(new CoreDataBinderMapper());
        mappers.add(new GeneratedDataBinderMapper());
        return mappers;
    }

    /*
     * Returns string referencing the variable name
     */
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids other than 0 through 5.
        return BrIdNames.BR_ID_NAMES.get(id);
    }

    /*
     * ChildDataBinder - Looking up the layout id from the layout map.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for unmapped layouts, so they skip to the null return;
        // R.layout.wza yields 1 and reaches case 1.
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A view for a mapped layout must carry a tag; a missing one is an error rather than a
            // null result.
            if (tag == null) {
                String message = StringDecoder.decode(new byte[]{  }, 222);
                throw new RuntimeException(message);
            }
            switch(id) {
                case  1: {
                    // The tag must equal the string from StringDecoder; any other tag is reported
                    // through an IllegalArgumentException whose message StringHelper builds.
                    if (StringDecoder.decode(new byte[]{  }, 250).equals(tag)) {
                        return new ContentViewBindingImpl(component, view);
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    String stringDecoded = StringHelper.appendDecodedObjectAlt(new byte[]{ }, 149, stringBuilder, tag);
                    throw new IllegalArgumentException(stringDecoded);
                }
            }
        }
        // Null means this mapper has no binding for the layout.
        return null;
    }

    /*
     * Layout id lookup for the corresponding layout tag
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag leaves tmpVal null, which is reported as 0.
        Integer tmpVal = LayoutIdMap.LAYOUT_ID_MAP.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(1);

        static {
            // Maps one tag string to R.layout.wza, the only layout in LAYOUT_IDS.
            LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{  }, 197), R.layout.wza);
        }
    }

    /*
     * DataBinder for several root views - Only checks the tag of the first view, no binding is created.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        boolean errorState;
        // A null or empty array returns null before any lookup.
        if (views != null && views.length != 0) {
            errorState = false;
        } else {
            errorState = true;
        }

        if (errorState) {
            return null;
        }
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            // Only the first view's tag is checked; when it is present, the method still returns
            // null.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{  }, 1));
            }
        }
        return null;
    }

    public static class BrIdNames {
        /**
         * Holds names for BR ids 0 through 5, each produced by one of two string codecs.
         */
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(6);

        static {
            BR_ID_NAMES.put(0, StringCodec.decode(new byte[]{  }, 104));
            BR_ID_NAMES.put(1, StringDecoder.decode(new byte[]{  }, 58));
            BR_ID_NAMES.put(2, StringDecoder.decode(new byte[]{  }, 195));
            BR_ID_NAMES.put(3, StringCodec.decode(new byte[]{  }, 235));
            BR_ID_NAMES.put(4, StringCodec.decode(new byte[]{  }, 171));
            BR_ID_NAMES.put(5, StringDecoder.decode(new byte[]{  }, 185));
        }
    }
}
