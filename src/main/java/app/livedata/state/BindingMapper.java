/*
 * Root data binding mapper. It lists seven dependency mappers, maps the four BR ids to decoded
 * names, and looks layout tags up in a static map. It also decides, from a per-layout flag,
 * whether a layout is rejected for lacking a tag. Its getDataBinder overloads never build a
 * binding themselves; they return null or throw.
 */
package app.livedata.state;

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

import app.core.runtime.binding.AppDataBinderMapper;
import app.activity.tracker.LayoutDataBinderMapper;
import app.util.text.codec.TextDecoder;

public class BindingMapper extends DataBinderMapper {
  /**
   * Private and never written in this class, so it stays empty. SparseIntArray.get returns 0 for a
   * missing key, so every resId fails the > 0 check and both getDataBinder overloads return null.
   */
  private static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new app.library.core.binding.common.CommonDataBinderMapper());
    result.add(new app.library.core.binding.shared.SharedDataBinderMapper());
    result.add(new app.library.core.binding.extra.ExtraDataBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result
        .add(new app.core.runtime.generated.GeneratedDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id without an entry, for example 4.
    return BrIds.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(
      final DataBindingComponent root, final View layout, final int resId) {
    // A flagged layout without a tag cannot be bound
    if (bindingFlags.get(resId) > 0) {
      // A flagged layout that has a tag still gets null from this mapper.
      if (layout.getTag() != null) {
        return null;
      }
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 51));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      final DataBindingComponent root, final View[] views, final int resId) {
    // Returning early on a null or empty array prevents views[0] from throwing below.
    if (views == null || views.length == 0) return null;
    if (bindingFlags.get(resId) > 0) {
      // Only the first view's tag is checked, matching the single-view overload.
      if (views[0].getTag() != null) {
        return null;
      }
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 71));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null straight into the int
    // result would throw NullPointerException.
    final Integer tmp = LayoutIds.layoutIds.get(tag);
    return tmp == null ? 0 : tmp;
  }

  public static class BrIds {
    /**
     * Holds the names for BR ids 0 to 3; the capacity of 4 fits exactly these entries.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);

    static {
      brIdNames.put(0, TextDecoder.decode(new byte[]{}, 46));
      brIdNames.put(1, TextDecoder.decode(new byte[]{}, 63));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 104));
      brIdNames.put(3, TextDecoder.decode(new byte[]{}, 32));
    }

    /**
     * The private constructor keeps this holder of static data from being instantiated.
     */
    private BrIds() {
    }
  }

  public static class LayoutIds {
    /**
     * Starts empty, so getLayoutId returns 0 for every tag until entries are put into this public
     * map.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIds() {
    }
  }
}
