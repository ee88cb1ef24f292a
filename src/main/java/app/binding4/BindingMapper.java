/*
 * Data-binding mapper that names three dependency mappers for the framework to consult, maps
 * binding ids and layout names through static tables, and declines to create bindings itself. Both
 * getDataBinder overloads return null when the layout id is absent from layoutIdMap or the root
 * view already carries a tag, and throw otherwise.
 */
package app.binding4;

import android.util.SparseArray;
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

import app.activity.tracker.LayoutDataBinderMapper;
import app.common.ui.binding.base.DependencyMapper3;
import app.text.codec.core.strings.StringCodec;

public class BindingMapper extends DataBinderMapper {

	private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
		arrayList.add(new DataBinderMapperImpl());
		arrayList.add(new DependencyMapper3());
		arrayList.add(new LayoutDataBinderMapper());
		return arrayList;
	}

	@Override
	public String convertBrIdToString(int i) {
		return BrIdStrings.strings.get(i);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
		// SparseIntArray.get yields 0 for an absent key, so unknown ids take the null branch.
		int i2 = layoutIdMap.get(i);
		if (i2 <= 0 || view.getTag() != null) {
			return null;
		}
		throw new RuntimeException(StringCodec.decode(new byte[]{}, 134));
	}

	@Override
	public int getLayoutId(String str) {
		Integer num;
		// A null name, or one absent from LayoutIds, returns 0, meaning no layout.
		if (str == null || (num = LayoutIds.ids.get(str)) == null) {
			return 0;
		}
		return num.intValue();
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
		// Only the first view's tag is checked, and a null or empty array returns null before any
		// element is read.
		if (viewArr == null || viewArr.length == 0 || layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
			return null;
		}
		throw new RuntimeException(StringDecoder.decode(new byte[]{}, 218));
	}

	public static class BrIdStrings {
		public static final SparseArray<String> strings = new SparseArray<>(1);

		static {
			strings.put(0, StringDecoder.decode(new byte[]{}, 195));
		}

		private BrIdStrings() {
		}
	}

	public static class LayoutIds {
		public static final HashMap<String, Integer> ids = new HashMap<>(0);

		private LayoutIds() {
		}
	}
}
