/*
 * A placeholder data binding mapper that maps no layouts itself. With LAYOUT_IDS and LAYOUT_ID_MAP
 * both empty, each binder lookup ends in null and each tag lookup ends in 0. Actual bindings come
 * from the five dependency mappers returned by collectDependencies, which the data binding
 * framework can consult in turn. Only BR id 0 has a name, filled lazily by BrIdHolder.
 */
package app.feature.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseBinderMapper extends DataBinderMapper {
  /**
   * Empty at size 0, so get yields 0 for every layout id and the guarded branches below are
   * skipped.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper is a separate source the framework can query for layouts missing here.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.feature.common.Binding2Mapper());
    result.add(new app.feature.ui.GeneratedBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new app.ui.binding4.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only a positive local id reaches the tag check. Even then the switch has no cases, so the
    // method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(app.support.text.codec.impl.TextDecoder.decode(new byte[]{}, 229));
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(app.support.text.codec.impl.TextDecoder.decode(new byte[]{}, 225));
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, as does any tag the map lacks.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 return null from SparseArray.get.
    String tmpVal = BrIdHolder.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(0);
  }

  /**
   * The nested class's static block runs on first use, so the name for id 0 is decoded only when
   * convertBrIdToString is first called.
   */
  public static class BrIdHolder {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 84));
    }
  }
}
