/*
 * Acts as a data-binding mapper that owns no layouts of its own and gives the framework six
 * dependent mappers to consult. Its own tables are empty apart from one binding-id name, so layout
 * lookups yield 0 and both binder factories return null. They throw only when a layout listed in
 * the internal lookup lacks a root tag.
 */
package app.module.tips.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.util.crypto.strings.impl.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  public static class BrIdNames {

    /**
     * Holds a single name, under id 0; other ids have no entry.
     */
    public static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, StringDecoder.decodeString(new byte[] {}, 40));
    }
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds;
    static {
      // Starts empty, so getLayoutId returns 0 for every tag until entries are added.
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  /**
   * Empty here, so its get returns the default 0 and the tag checks in both getDataBinder methods
   * do not fire.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.module.shared.BindingMapper());
    result.add(new app.module.generated.AppDataBinderMapper());
    result.add(new app.binding.base.BaseBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new app.ui.binding4.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id with no stored name.
    return BrIdNames.brIdNames.get(localId);
  }

  // A known layout must carry a binding tag on its root view; nothing is bound here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 121));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal != null ? tmpVal.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks stop the views[0] read from failing on a missing or empty array.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 195));
    }
    return null;
  }
}
