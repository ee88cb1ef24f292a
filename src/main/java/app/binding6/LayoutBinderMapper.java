/*
 * Resolves data binding lookups for four layouts. A layout resource id is turned into a small
 * internal code through a static table, the root view's tag is compared with the tag expected for
 * that code, and the matching generated binding class is built around the view. Two nested holder
 * classes keep static lookup tables: one from BR ids to property names, and one from layout names
 * back to resource ids. Both are filled once in static initializers and only read afterwards.
 * collectDependencies gives the data binding runtime further mappers to consult alongside this
 * one.
 */
package app.binding6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ralsaria.android.R;
import com.text.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding6.databinding.AdMetadata;
import app.binding6.databinding.PrimaryBindingImpl;
import app.binding6.databinding.SecondaryBindingImpl;
import app.binding6.databinding.TertiaryBindingImpl;
import app.util.text.TextDecoder;
import app.util2.StringHelper;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled by this
     * mapper, and no code stored here may be 0.
     */
    private static final SparseIntArray layoutIdsByCode = new SparseIntArray(4);

    /**
     * These codes are the switch labels in getDataBinder, so they must stay distinct and above
     * zero; a code of 0 could not be told apart from a missing entry.
     */
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_4 = 4;

    // Maps layout resource ids to the internal binding codes used below.
    static {
        // Example: R.layout.m8p gets code 1, so getDataBinder for that layout reaches the
        // PrimaryBindingImpl case.
        layoutIdsByCode.put(R.layout.m8p, LAYOUT_ID_1);
        layoutIdsByCode.put(R.layout.ftk, LAYOUT_ID_2);
        layoutIdsByCode.put(R.layout.mfm, LAYOUT_ID_3);
        layoutIdsByCode.put(R.layout.k4b, LAYOUT_ID_4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 51 equals the number of mappers added below, so the list never grows.
        // Every call builds a fresh instance of each mapper.
        ArrayList<DataBinderMapper> mapperList = new ArrayList<DataBinderMapper>(51);
        mapperList.add(new DataBinderMapperImpl());
        mapperList.add(new app.binding.view.ViewBinderMapper());
        mapperList.add(new app.binding.mapper.LayoutBinderMapper());
        mapperList.add(new app.binding.mapper2.AppDataBinderMapper());
        mapperList.add(new app.binding2.BindingMapper());
        mapperList.add(new app.databinding.generated.AppDataBinderMapper());
        mapperList.add(new app.binding.mapper3.RootBinderMapper());
        mapperList.add(new app.ui.binding.mapper.AppDataBinderMapper());
        mapperList.add(new app.binding.registry.base.ComponentBinderMapper());
        mapperList.add(new app.binding8.BindingMapper());
        mapperList.add(new app.databinding.AppDataBinderMapper());
        mapperList.add(new app.binding9.BindingMapper());
        mapperList.add(new app.binding.timer.TimerBinderMapper());
        mapperList.add(new app.binding3.AppDataBinderMapper());
        mapperList.add(new app.binding10.BindingMapper());
        mapperList.add(new app.binding.main2.MainBinderMapper());
        mapperList.add(new app.binding.base2.BaseBinderMapper());
        mapperList.add(new app.databinding2.AppDataBinderMapper());
        mapperList.add(new app.binding.base.BaseBinderMapper());
        mapperList.add(new app.binding.layout.LayoutBinderMapper());
        mapperList.add(new app.binding.profile.ProfileBinderMapper());
        mapperList.add(new app.router.init.DefaultBinderMapper());
        mapperList.add(new app.databinding3.AppDataBinderMapper());
        mapperList.add(new app.footer.binding.FooterBinderMapper());
        mapperList.add(new app.binding11.BindingMapper());
        mapperList.add(new app.ui.binding4.BindingMapper());
        mapperList.add(new app.binding12.BindingMapper());
        mapperList.add(new app.di.core.AppDataBinderMapper());
        mapperList.add(new app.binding4.BindingMapper());
        mapperList.add(new app.binding13.BindingMapper());
        mapperList.add(new app.service.api.WeatherBinderMapper());
        mapperList.add(new app.binding14.BindingMapper());
        mapperList.add(new app.databinding4.AppDataBinderMapper());
        mapperList.add(new app.databinding5.AppDataBinderMapper());
        mapperList.add(new app.binding.generated.LayoutBinderMapper());
        mapperList.add(new app.activity.tracker.LayoutDataBinderMapper());
        mapperList.add(new app.binding15.BindingMapper());
        mapperList.add(new app.databinding.generated2.SunsetDataBinderMapper());
        mapperList.add(new app.binding7.BindingMapper());
        mapperList.add(new app.binding.mapper4.AppDataBinderMapper());
        mapperList.add(new app.livedata.state.BindingMapper());
        mapperList.add(new app.data.repo.LayoutDataBinderMapper());
        mapperList.add(new app.databinding6.LayoutBinderMapper());
        mapperList.add(new app.databinding.mapper2.LayoutBinderMapper());
        mapperList.add(new app.binding5.ModuleBinderMapper());
        mapperList.add(new app.core.runtime.AppDataBinderMapper());
        mapperList.add(new app.databinding.mapper.LayoutBinderMapper());
        mapperList.add(new app.binding.generated.mapper.AppDataBinderMapper());
        mapperList.add(new com.ralsaria.databinding.SunsetDataBinderMapper());
        mapperList.add(new app.binding16.BindingMapper());
        mapperList.add(new app.binding17.BindingMapper());
        return mapperList;
    }

    /**
     * SparseArray.get yields null for any id outside 0 to 12, so an unknown BR id gives null
     * rather than an exception.
     */
    @Override
    public String convertBrIdToString(int brId) {
        String result = BrIds.brNamesById.get(brId);
        return result;
    }

    /**
     * Example: an id missing from layoutIdsByCode gives code 0, skips the whole block and returns
     * null. R.layout.ftk gives code 2, so the view's tag must equal that case's decoded tag, or an
     * IllegalArgumentException is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = layoutIdsByCode.get(layoutId);
        if(id > 0) {
            Object obj = view.getTag();
            // Generated bindings require the view's layout tag
            if(obj == null) {
                // A known layout whose root has no tag fails here, before any case is tried, so an
                // untagged view never falls through to null.
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 121));
            }
            switch(id){
                case LAYOUT_ID_1:{
                    // The decoded string is the receiver of equals, so a tag of another type
                    // simply fails the comparison instead of throwing.
                    if (StringDecoder.decode(new byte[]{}, 128).equals(obj)) {
                        return new PrimaryBindingImpl(component, view);
                    }
                    // StringHelper builds the message from a decoded text, a new StringBuilder and
                    // the tag that failed to match.
                    throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 161, new StringBuilder(), obj));
                }

                case LAYOUT_ID_2:{
                    // Same pattern as case 1, but the expected tag comes from TextDecoder and the
                    // message from appendDecodedObjectAlt.
                    if (TextDecoder.decode(new byte[]{}, 237).equals(obj)) {
                        return new SecondaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 29, new StringBuilder(), obj));
                }

                case LAYOUT_ID_3:{
                    if (StringDecoder.decode(new byte[]{}, 143).equals(obj)) {
                        return new TertiaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 103, new StringBuilder(), obj));
                }

                case LAYOUT_ID_4:{
                    if (StringDecoder.decode(new byte[]{}, 185).equals(obj)) {
                        // Code 4 builds AdMetadata, which is returned as a ViewDataBinding like
                        // the other three.
                        return new AdMetadata(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 228, new StringBuilder(), obj));
                }
            }
        }
        // Reached only for a layout id outside the four in layoutIdsByCode, since each known code
        // either returns a binding or throws.
        return null;
    }

    /**
     * Handles a root made of several views. A null or empty array returns null, and so does an
     * unknown layout id. For a known layout, the first view must carry a tag or a RuntimeException
     * is thrown; every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views != null && views.length != 0) {
            int id = layoutIdsByCode.get(layoutId);
            if(id > 0) {
                // Only the first view's tag is read; the other array entries are never examined.
                Object obj = views[0].getTag();
                if(obj == null) {
                    throw new RuntimeException(TextDecoder.decode(new byte[]{}, 165));
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a layout name to its resource id. A null tag and an unknown name both
     * yield 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        // tmpVal is tested before intValue(), so an unknown name does not cause a
        // NullPointerException on unboxing.
        return tmpVal == null?0:tmpVal.intValue();
    }

    /**
     * Static holder for BR ids 0 to 12, filled with 13 decoded names the first time the class is
     * used; the private constructor keeps it from being instantiated.
     */
    public static class BrIds {
        public static final SparseArray<String> brNamesById = new SparseArray<String>(13);

        static {
            brNamesById.put(0, StringDecoder.decode(new byte[]{}, 45));
            brNamesById.put(1, TextDecoder.decode(new byte[]{}, 86));
            brNamesById.put(2, StringDecoder.decode(new byte[]{}, 252));
            brNamesById.put(3, TextDecoder.decode(new byte[]{}, 31));
            brNamesById.put(4, StringDecoder.decode(new byte[]{}, 181));
            brNamesById.put(5, TextDecoder.decode(new byte[]{}, 5));
            brNamesById.put(6, TextDecoder.decode(new byte[]{}, 225));
            brNamesById.put(7, StringDecoder.decode(new byte[]{}, 63));
            brNamesById.put(8, StringDecoder.decode(new byte[]{}, 90));
            brNamesById.put(9, TextDecoder.decode(new byte[]{}, 127));
            brNamesById.put(10, TextDecoder.decode(new byte[]{}, 99));
            brNamesById.put(11, TextDecoder.decode(new byte[]{}, 125));
            brNamesById.put(12, TextDecoder.decode(new byte[]{}, 87));
        }

        private BrIds() {}
    }

    /**
     * Static holder mapping four decoded layout names to the same four R.layout ids used in
     * layoutIdsByCode, so getLayoutId and getDataBinder cover the same layouts.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

        static {
            // Entries follow the order of layoutIdsByCode: this first name maps to m8p, whose code
            // 1 builds PrimaryBindingImpl.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 91), R.layout.m8p);
            layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 51), R.layout.ftk);
            layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 151), R.layout.mfm);
            layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 250), R.layout.k4b);
        }

        private LayoutIds() {}
    }
}
