/*
 * Maps Android layout resource ids to generated ViewDataBinding classes for the data binding
 * framework. A layout id is first turned into a small local id through LAYOUT_ID_MAP. The view's
 * tag is then compared with an expected string before the matching binding is built, and a missing
 * or mismatched tag raises an exception. Tag strings map back to layout ids through
 * InnerLayoutIdLookup and binding ids map to names through InnerBrLookup, while
 * collectDependencies supplies the other mappers to consult.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.constraint.ConstraintItemBinding;
import app.binding.constraint.FifthLayoutBinding;
import app.binding.constraint.FirstLayoutBinding;
import app.binding.constraint.SecondLayoutBinding;
import app.binding.constraint.SixthLayoutBinding;
import app.binding.constraint.ThirdLayoutBinding;
import app.util.format.codec.DecodedMessages;
import app.util.text.codec.StringCodec;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for unmapped keys, and
     * getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_FIRSTLAYOUT2 = 1;

    private static final int LAYOUT_SECONDLAYOUT2 = 2;

    private static final int LAYOUT_THIRDLAYOUT = 3;

    private static final int LAYOUT_CONSTRAINTITEM = 4;

    private static final int LAYOUT_FIFTHLAYOUT = 5;

    private static final int LAYOUT_SIXTHLAYOUT = 6;

    /**
     * Filled once in the static block below, keyed by layout resource id, with the local ids above
     * as values. It is public and mutable, so changes made elsewhere affect lookups in both
     * getDataBinder overloads.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(6);

    static {
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.s3x, LAYOUT_FIRSTLAYOUT2);
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.p_s, LAYOUT_SECONDLAYOUT2);
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.cza, LAYOUT_THIRDLAYOUT);
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.drh, LAYOUT_CONSTRAINTITEM);
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.iky, LAYOUT_FIFTHLAYOUT);
        LAYOUT_ID_MAP.put(com.ralsaria.android.R.layout.q9j, LAYOUT_SIXTHLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Yields 0 for any layout id not put in the static block, which skips the switch so this
        // mapper declines the layout by returning null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag cannot be checked, so this throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 145));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FIRSTLAYOUT2: {
                    // The tag must equal the expected string exactly, and String.equals is false
                    // for a non-String tag. On a mismatch, DecodedMessages builds the
                    // IllegalArgumentException message from the StringBuilder and the actual tag.
                    if (StringCodec.decode(new byte[]{}, 176).equals(tag)) {
                        return new FirstLayoutBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndAppend(new byte[]{}, 103, builder, tag));
                }
                case  LAYOUT_SECONDLAYOUT2: {
                    // Same check as the first case; this failure message is built with
                    // decodeAndConcat rather than decodeAndAppend.
                    if (StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
                        return new SecondLayoutBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndConcat(new byte[]{}, 38, builder, tag));
                }
                case  LAYOUT_THIRDLAYOUT: {
                    if (StringCodec.decode(new byte[]{}, 154).equals(tag)) {
                        return new ThirdLayoutBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndConcat(new byte[]{}, 103, builder, tag));
                }
                case  LAYOUT_CONSTRAINTITEM: {
                    if (StringCodec.decode(new byte[]{}, 50).equals(tag)) {
                        return new ConstraintItemBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndAppend(new byte[]{}, 172, builder, tag));
                }
                case  LAYOUT_FIFTHLAYOUT: {
                    if (StringCodec.decode(new byte[]{}, 93).equals(tag)) {
                        return new FifthLayoutBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndAppend(new byte[]{}, 18, builder, tag));
                }
                case  LAYOUT_SIXTHLAYOUT: {
                    if (StringDecoder.decode(new byte[]{}, 208).equals(tag)) {
                        return new SixthLayoutBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(DecodedMessages.decodeAndAppend(new byte[]{}, 170, builder, tag));
                }
            }
        }
        // Reached only for layout ids that LAYOUT_ID_MAP does not hold, or local ids that no case
        // covers.
        return null;
   }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Guards the view[0] access below, so a null or empty array yields null.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Whether the layout is unmapped or is mapped
            // and has a tag, this overload returns null rather than a binding.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 26));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the value for an unknown layout, before the HashMap lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags also give 0, and a found Integer is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not stored, so only id 0 yields a name here.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below in a fixed order, and each call creates
        // a new instance of every one of them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.view.ViewBinderMapper());
        result.add(new app.binding.mapper.LayoutBinderMapper());
        result.add(new app.binding2.BindingMapper());
        result.add(new app.databinding.generated.AppDataBinderMapper());
        result.add(new app.binding.profile.ProfileBinderMapper());
        result.add(new app.ui.binding4.BindingMapper());
        return result;
    }

    /**
     * Holds a single entry, for id 0, filled when the class is first initialized.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringCodec.decode(new byte[]{}, 45));
        }
    }

    /**
     * Maps tag strings to the six layout resource ids used in LAYOUT_ID_MAP, and getLayoutId reads
     * it.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put(StringCodec.decode(new byte[]{}, 185), com.ralsaria.android.R.layout.s3x);
            sKeys.put(StringCodec.decode(new byte[]{}, 181), com.ralsaria.android.R.layout.p_s);
            sKeys.put(StringDecoder.decode(new byte[]{}, 249), com.ralsaria.android.R.layout.cza);
            sKeys.put(StringCodec.decode(new byte[]{}, 204), com.ralsaria.android.R.layout.drh);
            sKeys.put(StringDecoder.decode(new byte[]{}, 72), com.ralsaria.android.R.layout.iky);
            sKeys.put(StringDecoder.decode(new byte[]{}, 164), com.ralsaria.android.R.layout.q9j);
        }
    }
}
