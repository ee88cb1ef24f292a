/*
 * Data Binding mapper that binds no layouts itself: it hands the framework nine mappers from other
 * modules to consult, looks up variable names and layout ids in two static tables, and returns
 * null from both getDataBinder overloads once the tag check passes.
 */
package app.service.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.detail.LayoutBinderMapper;
import app.activity.tracker.LayoutDataBinderMapper;
import app.binding.generated.adapter.AdapterBinderMapper;
import app.binding.generated.mapper.AppDataBinderMapper;
import app.binding.generated.view.ViewBinderMapper;
import app.common.util.text.codec.TextDecoder;
import app.binding4.BindingMapper;
import app.service.feature.ui.core.CoreBinderMapper;
import app.service.feature.ui.widget.DependencyMapper;

public class WeatherBinderMapper extends DataBinderMapper {
  /**
   * Marks layout ids that need a tagged root view; SparseIntArray.get yields 0 for an absent id,
   * so an unlisted layout skips the tag check.
   */
  private static final SparseIntArray tagRequiredFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below, with DataBinderMapperImpl first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new CoreBinderMapper());
    result.add(new BindingMapper());
    result.add(new DependencyMapper());
    result.add(new LayoutBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new AdapterBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example any id outside 0 to 3.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, 
      int layoutId) {
    // Throws only for a flagged layout whose view has no tag; otherwise control falls through to
    // null.
    if (tagRequiredFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{
      }, 168));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIdMap.ids.get(tag);
    // A null or unknown tag gives 0, and the null check keeps unboxing from throwing.
    return id == null ? 0 : id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, 
      int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    if (tagRequiredFlags.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{
      }, 203));
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);

    private LayoutIdMap() {
    }
  }

  public static class BrIdNames {
    /**
     * Capacity 4 fits the four entries, ids 0 to 3, filled in the static block below.
     */
    public static final SparseArray<String> names = new SparseArray<>(4);

    // Binding variable names, decoded when the class is loaded.
    static {
      names.put(0, StringDecoder.decode(new byte[]{
      }, 59));
      names.put(1, TextDecoder.decode(new byte[]{
      }, 175));
      names.put(2, StringDecoder.decode(new byte[]{
      }, 48));
      names.put(3, StringDecoder.decode(new byte[]{
      }, 80));
    }

    private BrIdNames() {
    }
  }
}
