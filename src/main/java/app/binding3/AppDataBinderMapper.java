/*
 * Data binding mapper whose layout tables start empty, so layout ids and tag names resolve to
 * nothing here. Its main role is to point callers at five other mappers through
 * collectDependencies. Only the binding-resource name table has an entry, put in when BrIdNameMap
 * first loads.
 */
package app.binding3;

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

import support.text.cipher.core.StringCipher;

public class AppDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the lookup empty as declared, get returns 0 for every id, so this branch is skipped and
    // null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 47));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Same rule as the single-view overload: null or empty arrays, and ids absent from the lookup,
    // return null.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 ) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException(StringCipher.decode(new byte[]{}, 162));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Returns 0 for an unknown tag, which covers every tag while LayoutIdMap stays empty.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = BrIdNameMap.brNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new uikit.binding.BindingMapper());
    return result;
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, 26));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
