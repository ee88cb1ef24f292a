/*
 * Maps this module's five generated layouts to their binding classes for the data binding runtime.
 * Layout names resolve to resource ids through LayoutNameMap. Resource ids resolve to a local case
 * number through the sparse array at the bottom. getDataBinder then switches on that number to
 * pick a binding, after checking the root view's tag. collectDependencies lists other modules'
 * mappers so the runtime can also consult them.
 */
package app.activity.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.ui.databinding.LayoutFiveBinding;
import app.main.ui.databinding.LayoutFourBinding;
import app.main.ui.databinding.LayoutOneBinding;
import app.main.ui.databinding.LayoutThreeBinding;
import app.main.ui.databinding.LayoutTwoBinding;

public class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Name-to-resource table read by getLayoutId; its five entries are filled once, when the class
     * first loads.
     */
    public static class LayoutNameMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);

        static {
            layoutIds.put(app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 163), R.layout.tqx);
            layoutIds.put(app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 18), R.layout.mqm);
            layoutIds.put(app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 132), R.layout.f3i);
            layoutIds.put(com.strings.codec.StringDecoder.decodeString(new byte[]{}, 251), R.layout.z8f);
            layoutIds.put(com.strings.codec.StringDecoder.decodeString(new byte[]{}, 48), R.layout.qoo);
        }

        private LayoutNameMap() {
        }
    }

    /**
     * Binding id names for convertBrIdToString; only id 0 has an entry.
     */
    public static class ViewTypeNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, com.strings.codec.StringDecoder.decodeString(new byte[]{}, 30));
        }

        private ViewTypeNames() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(6);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.base.binding.BindingMapper());
        arrayList.add(new app.library.media.player.binding.MediaBinderMapper());
        arrayList.add(new app.support.core.CoreBinderMapper());
        arrayList.add(new app.support.extras.ExtrasBinderMapper());
        arrayList.add(new app.support.views.ViewsBinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return ViewTypeNames.names.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        Object tag;
        // The unqualified name resolves to the SparseIntArray declared below, not to
        // LayoutNameMap. SparseIntArray.get yields 0 for an unknown resource id, so an
        // unregistered layout returns null at the next check.
        int localLayoutId = layoutIds.get(i);
        if (localLayoutId <= 0) {
            return null;
        }
        // An untagged root cannot be matched against the expected layout, so it is treated as an
        // error rather than a miss.
        if ((tag = view.getTag()) == null) {
            throw new RuntimeException(app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 152));
        }
        switch (localLayoutId) {
            // Each case compares the tag with the expected string for its layout and throws, with
            // the actual tag appended, if they differ. A view inflated from a different variant is
            // rejected before any binding is built.
            case layoutOne:
                if (!app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 8).equals(tag))
                {
                    throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 160, new StringBuilder(), tag));
                }
                return new LayoutOneBinding(dataBindingComponent, view);
            case layoutTwo:
                if (!app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 224).equals(tag))
                {
                    throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 164, new StringBuilder(), tag));
                }
                return new LayoutTwoBinding(dataBindingComponent, view);
            case layoutThree:
                if (!app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 180).equals(tag))
                {
                    throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 250, new StringBuilder(), tag));
                }
                return new LayoutThreeBinding(dataBindingComponent, view);
            case layoutFour:
                if (!com.strings.codec.StringDecoder.decodeString(new byte[]{}, 118).equals(tag))
                {
                    throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 108, new StringBuilder(), tag));
                }
                return new LayoutFourBinding(dataBindingComponent, view);
            case layoutFive:
                if (!app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 127).equals(tag))
                {
                    throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 181, new StringBuilder(), tag));
                }
                return new LayoutFiveBinding(dataBindingComponent, view);
        }
        // Reached only for a case number with no branch; all five mapped values have one.
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        // Null and unknown names both give 0, the value the runtime reads as no layout.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutNameMap.layoutIds.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Rejects a null or empty array and unregistered layouts before the first view's tag is
        // read.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; past this check the method returns null for every
        // layout.
        if (views[0].getTag() == null) {
            throw new RuntimeException(com.strings.codec.StringDecoder.decodeString(new byte[]{}, 14));
        }
        return null;
    }

    /**
     * These case numbers are the sparse array's values and the switch labels. They must stay
     * distinct and above 0, since 0 means unregistered.
     */
    private static final int layoutOne = 1;

    private static final int layoutTwo = 2;

    private static final int layoutThree = 3;

    private static final int layoutFour = 4;

    private static final int layoutFive = 5;

    /**
     * Resource id to case number. For example, R.layout.f3i maps to 3, so getDataBinder builds
     * LayoutThreeBinding for it.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.tqx, layoutOne);
        layoutIds.put(R.layout.mqm, layoutTwo);
        layoutIds.put(R.layout.f3i, layoutThree);
        layoutIds.put(R.layout.z8f, layoutFour);
        layoutIds.put(R.layout.qoo, layoutFive);
    }

}
