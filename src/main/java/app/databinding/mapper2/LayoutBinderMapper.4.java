package app.databinding.mapper2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ui.extra.AdContainerHolder;
import app.databinding.feature.LayoutDataBinderMapper;
import app.ui.binding6.ActivityBinder;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int BASE_ID = 1;
    private static final int LAYOUT_GROUP_A = 22;
    private static final int LAYOUT_GROUP_C = 5;
    private static final int LAYOUT_GROUP_D = 3;
    private static final SparseIntArray layoutCodes = new SparseIntArray(101);

    private final ViewDataBinding createLayoutBinding(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        if (i != 101) {
            return null;
        }
        String decode = StringDecoder.decode(new byte[]{}, 41);
        if (decode.equals(obj)) {
            return new ActivityBinder(dataBindingComponent, view);
        }
        throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 117, new StringBuilder(), obj));
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(15);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.common.binding.BindingMapper());
        arrayList.add(new app.library.ui.binding.main.AppDataBinderMapper());
        arrayList.add(new app.library.ui.binding.extra.BindingMapper());
        arrayList.add(new app.library.ui.binding.widget.DependencyMapper3());
        arrayList.add(new app.base.ui.binding.BindingMapper());
        arrayList.add(new app.databinding.shared.LayoutBinderMapper());
        arrayList.add(new LayoutDataBinderMapper());
        arrayList.add(new app.databinding.widget.BindingMapper());
        arrayList.add(new app.databinding.extra.AppDataBinderMapper());
        arrayList.add(new app.databinding.page.LayoutDataBinderMapper());
        arrayList.add(new app.databinding.component.LayoutBinderMapper());
        arrayList.add(new app.core.ui.binding.AppDataBinderMapper());
        arrayList.add(new app.core.ui.widget.LayoutBinderMapper());
        arrayList.add(new AdContainerHolder());
        return arrayList;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdMap.layoutIdByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutCodes.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(app.util.strings.codec.TextDecoder.decode(new byte[]{}, 160));
        }
        // Layout codes are split into groups of 50, each handled by its own factory method.
        int i3 = (i2 - 1) / 50;
        if (i3 == 0) {
            return createBindingForLayout(dataBindingComponent, view, i2, tag);
        }
        if (i3 == 1) {
            return createBinding(dataBindingComponent, view, i2, tag);
        }
        if (i3 != 2) {
            return null;
        }
        return createLayoutBinding(dataBindingComponent, view, i2, tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr == null || viewArr.length == 0 || layoutCodes.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(app.util.strings.codec.TextDecoder.decode(new byte[]{}, 49));
    }

    @Override
    public String convertBrIdToString(int i) {
        return BrNameLookup.brNames.get(i);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(101);
    }
}
