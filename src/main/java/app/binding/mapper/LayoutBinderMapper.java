/*
 * Supplies an AndroidX data-binding mapper whose own lookup tables start empty and which names
 * five further mappers through collectDependencies. Tag-to-layout lookups go through LayoutIds and
 * variable-name lookups through BrIdNames. Both getDataBinder overloads only check that a view
 * carries a tag before returning null.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.feature.BindingMapper;
import app.binding.ui.UiBinderMapper;
import app.binding.widget.WidgetBinderMapper;
import app.library.base.LibraryBinderMapper;
import app.util.text.codec.strings.TextDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get yields 0 for a missing key, so only ids stored with a
   * positive value make getDataBinder demand a tag.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public static class LayoutIds {
    /**
     * This is the tag-to-layout-id table read by getLayoutId. A tag absent from it resolves to 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public LayoutBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new UiBinderMapper());
    result.add(new WidgetBinderMapper());
    result.add(new LibraryBinderMapper());
    return result;
  }

  public static class BrIdNames {
    /**
     * Holds a single entry, at key 0. SparseArray.get returns null for any other id, and
     * convertBrIdToString passes that null straight back.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, StringDecoder.decode(new byte[]{}, 45));
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    String value = BrIdNames.names.get(id);
    return value;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 188));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so this early return keeps a null tag mapped to 0, the same
    // result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIds.layoutIds.get(tag);
    return id != null ? id.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. A null or empty array skips the check and yields null.
    if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 104));
    }
    return null;
  }

}
