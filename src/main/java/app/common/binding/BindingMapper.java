/*
 * Data-binding mapper that adds no bindings of its own. It chains six other mappers through
 * collectDependencies. Its own lookups return null, 0, or the single BR name registered in BrIds.
 * brIdCache starts empty and nothing in this class writes to it, so the view-tag checks in both
 * getDataBinder overloads never find a positive entry. Both overloads therefore return null.
 */
package app.common.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.tracker.LayoutDataBinderMapper;
import app.di.core.AppDataBinderMapper;
import app.module.base.core.dependency.DependencyMapper3;
import app.protect.strings.codec.impl.StringDecoder;

public class BindingMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so a layout id with no entry skips the tag
   * check.
   */
  private static final SparseIntArray brIdCache = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below; they are returned in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding4.BindingMapper());
    result.add(new AppDataBinderMapper());
    result.add(new app.module.base.core.binding.BindingMapper());
    result.add(new DependencyMapper3());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = layoutId;
    int cacheId = brIdCache.get(id);
    if (cacheId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 215));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered in BrIds, so any other id returns null.
    return BrIds.brIdNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // layoutIdMap is created empty, so a null tag or an unknown tag both yield 0.
    final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) { return null; }
    int id = layoutId;
    int cacheId = brIdCache.get(id);
    if (cacheId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 94));
      }
    }

    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 185));
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
