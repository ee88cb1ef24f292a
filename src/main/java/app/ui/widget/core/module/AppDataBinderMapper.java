/*
 * Resolves layout resources to binding classes for the data binding library. getDataBinder looks a
 * layout id up in layoutIdMap, checks the root view's tag against the string expected for that
 * layout and builds the matching binding, throwing when the tag is missing or different.
 * getLayoutId goes the other way, from a tag string to a layout id through LayoutNameMap.
 * collectDependencies lists further mappers to consult, and convertBrIdToString names variable ids
 * from BrIdNameMap. Adding a layout needs an entry in layoutIdMap, a tag in LayoutNameMap and a
 * case in the switch.
 */
package app.ui.widget.core.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.StringDecoder;
import com.ralsaria.android.R;

import app.util.strings.core.impl.TextDecoder;
import app.util2.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.widget.core.module.databinding.CardItemBinding;
import app.ui.widget.core.module.databinding.CellItemBinding;
import app.ui.widget.core.module.databinding.EntryItemBinding;
import app.ui.widget.core.module.databinding.ListRowBinding;
import app.ui.widget.core.module.databinding.RowItemBinding;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * These are local codes for the switch in getDataBinder. They start at 1 because
     * SparseIntArray.get returns 0 for an unknown key, and the caller treats 0 as not handled.
     */
    private static final int LAYOUT_CARDITEM = 1;

    private static final int LAYOUT_LISTROW = 2;

    private static final int LAYOUT_ENTRYITEM = 3;

    private static final int LAYOUT_ROWITEM = 4;

    private static final int LAYOUT_CELLITEM = 5;

    private static final int LAYOUT_FRAGMENTSETTING = 6;

    private static final int LAYOUT_FRAGMENTSELECTION = 7;


    /**
     * Keyed by R.layout id; for a layout missing here, both getDataBinder overloads return null.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.ltk, LAYOUT_CARDITEM);
        layoutIdMap.put(R.layout.nfd, LAYOUT_LISTROW);
        layoutIdMap.put(R.layout.mxw, LAYOUT_ENTRYITEM);
        layoutIdMap.put(R.layout.xgp, LAYOUT_ROWITEM);
        layoutIdMap.put(R.layout.e1m, LAYOUT_CELLITEM);
        layoutIdMap.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        layoutIdMap.put(R.layout.fragment_selection, LAYOUT_FRAGMENTSELECTION);
    }
    public static class BrIdNameMap {
        /**
         * Holds a single name, for id 0, so convertBrIdToString gets null for any other id.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 13));
        }
    }
    public static class LayoutNameMap {
        /**
         * Keys are the tag strings that getLayoutId receives, such as "layout/fragment_setting_0",
         * each paired with a layout id that getDataBinder accepts.
         */
        public static final HashMap<String, Integer> layoutNameIds;
        static {
            layoutNameIds = new HashMap<>(5);
            layoutNameIds.put(StringDecoder.decode(new byte[]{}, 174), R.layout.ltk);
            layoutNameIds.put(TextDecoder.decode(new byte[]{}, 101), R.layout.nfd);
            layoutNameIds.put(TextDecoder.decode(new byte[]{}, 13), R.layout.mxw);
            layoutNameIds.put(TextDecoder.decode(new byte[]{}, 248), R.layout.xgp);
            layoutNameIds.put(StringDecoder.decode(new byte[]{}, 48), R.layout.e1m);
            layoutNameIds.put("layout/fragment_setting_0", R.layout.fragment_setting);
            layoutNameIds.put("layout/fragment_selection_0", R.layout.fragment_selection);
        }
    }

    /**
     * Returns eleven mappers, in this order, for the library to consult for layouts this class
     * does not map. The entry from app.device.control.system is a different class that shares this
     * simple name.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.common.CommonBinderMapper());
        result.add(new app.ui.shared.SharedBinderMapper());
        result.add(new app.binding.base.BaseBinderMapper());
        result.add(new app.ui.views.core.ViewsBinderMapper());
        result.add(new app.ui.components.ComponentsBinderMapper());
        result.add(new app.ui.dialogs.DialogsBinderMapper());
        result.add(new app.ui.screens.ScreensBinderMapper());
        result.add(new app.device.core.mapper.CoreBinderMapper());
        result.add(new app.device.control.system.AppDataBinderMapper());
        result.add(new app.system.core.SystemBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String id = BrIdNameMap.brIdNames.get(localId);
        return id;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_setting gives code 6, while a layout not in the map gives
        // 0, skips the switch and ends in null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Each mapped layout's root must carry a tag, because the tag confirms which layout
            // the view came from. A null tag is an error here, not a fall-through.
            final Object tag = view.getTag();
            if(tag == null) {
                String message = StringDecoder.decode(new byte[]{}, 148);
                throw new RuntimeException(message);
            }
            switch(localizedLayoutId) {
                // Each case accepts only its own tag string and otherwise throws
                // IllegalArgumentException. The fragment cases write the message out in full; the
                // others build it with StringHelper from the received tag.
                case  LAYOUT_CARDITEM: {
                    if (TextDecoder.decode(new byte[]{}, 136).equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String message  = StringHelper.appendDecodedObjectAlt(new byte[]{}, 129, sb, tag);
                    throw new IllegalArgumentException(message);
                }
                case  LAYOUT_LISTROW: {
                    if (TextDecoder.decode(new byte[]{}, 237).equals(tag)) {
                        return new ListRowBinding(bindingComponent, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String message = StringHelper.appendDecodedObject(new byte[]{}, 232,  sb, tag);
                    throw new IllegalArgumentException(message);
                }
                case  LAYOUT_ENTRYITEM: {
                    if (StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
                        return new EntryItemBinding(bindingComponent, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String message = StringHelper.appendDecodedObject(new byte[]{}, 236,  sb, tag);
                    throw new IllegalArgumentException(message);
                }
                case  LAYOUT_ROWITEM: {
                    if (StringDecoder.decode(new byte[]{}, 118).equals(tag)) {
                        return new RowItemBinding(bindingComponent, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String message = StringHelper.appendDecodedObject(new byte[]{}, 155,  sb, tag);
                    throw new IllegalArgumentException(message);
                }
                case  LAYOUT_CELLITEM: {
                    if (TextDecoder.decode(new byte[]{}, 84).equals(tag)) {
                        return new CellItemBinding(bindingComponent, view);
                    }
                    StringBuilder sb = new StringBuilder();
                    String message = StringHelper.appendDecodedObject(new byte[]{}, 183,  sb, tag);
                    throw new IllegalArgumentException(message);
                }
                // For example, a view tagged "layout/fragment_setting_0" yields a
                // FragmentSettingBinding, and one tagged "layout/fragment_setting_1" throws with
                // that tag in the message.
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new app.brilalio.home.databinding.FragmentSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTION: {
                    if ("layout/fragment_selection_0".equals(tag)) {
                        return new app.data.repo.databinding.FragmentSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts not in layoutIdMap, since every mapped code has a case that
        // returns or throws.
        return null;
    }

    /**
     * Null and unknown tags both give 0, the value the library reads as no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameMap.layoutNameIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles layouts that inflate to several root views. It checks the array, then the layout,
     * then the first view's tag, and returns null once those checks pass.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId){
        // A null or empty array returns here, before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if(layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is examined; a null tag throws RuntimeException, as in the
        // single-view overload.
        if(views[0].getTag() == null) {
            String message = StringDecoder.decode(new byte[]{}, 246);
            throw new RuntimeException(message);
        }
        return null;
    }
}
