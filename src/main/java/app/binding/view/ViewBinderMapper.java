/*
 * Maps three layout resources to generated binding classes for AndroidX data binding. getLayoutId
 * turns a tag string into a layout id through LayoutIdMap. getDataBinder turns a layout id into a
 * type number through layoutTypes, checks the root view's tag against the string expected for that
 * type, and builds a ContentBinding, DetailBinding or ItemBinding. Lookups this mapper cannot
 * answer return null or 0, and collectDependencies names five further mappers.
 */
package app.binding.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.runtime.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.feature.BindingMapper;
import app.binding.main.view.databinding.ContentBinding;
import app.binding.main.view.databinding.ItemBinding;
import app.binding.main.view.databinding.DetailBinding;
import app.binding.ui.UiBinderMapper;
import app.binding.widget.WidgetBinderMapper;
import app.library.base.LibraryBinderMapper;
import app.util.error.message.MessageBuilder;
import app.util.text.codec.strings.TextDecoder;

public class ViewBinderMapper extends DataBinderMapper {
  /**
   * Type numbers 1 to 3 select the branch in getDataBinder. get returns 0 for any other layout id,
   * which falls through to null.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(3);

  static {
    layoutTypes.put(R.layout.nrl, 1);
    layoutTypes.put(R.layout.zov, 2);
    layoutTypes.put(R.layout.xxz, 3);
  }

  public static class LayoutIdMap {
    /**
     * Holds one tag string per layout, three in all. getLayoutId reads this table.
     */
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);
    static {
      layoutIds.put(TextDecoder.decode(new byte[]{}, 67), R.layout.nrl);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 119), R.layout.zov);
      layoutIds.put(TextDecoder.decode(new byte[]{}, 62), R.layout.xxz);
    }
  }

  public ViewBinderMapper() {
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

  public static class LayoutNames {
    /**
     * Only key 0 has a name. convertBrIdToString returns null for any other id, as SparseArray.get
     * does for a missing key.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, StringDecoder.decode(new byte[]{}, 177));
    }
  }

  @Override
  public String convertBrIdToString(int brId) {
    String value = LayoutNames.names.get(brId);
    return value;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.zov maps to type 2, so its root view must carry the type-2 tag, and the
    // result is a DetailBinding.
    int type = layoutTypes.get(layoutId);
    if (type > 0) {
      Object tag = view.getTag();
      // A known layout whose view has no tag fails with RuntimeException before any type branch
      // runs.
      if (tag == null) {
        String message = TextDecoder.decode(new byte[]{}, 213);
        throw new RuntimeException(message);
      }
      if (type == 1) {
        // equals is called on the expected string, so a tag of another class or text simply fails
        // the comparison without a cast error. The mismatch is passed to MessageBuilder with the
        // actual tag and thrown as IllegalArgumentException.
        if (!StringDecoder.decode(new byte[]{}, 206).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageBuilder.buildMessage(new byte[]{}, 17, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ContentBinding(component, view);
      }
      if (type == 2) {
        // Type 2 runs the same check, but builds its message through buildTagMessage instead of
        // buildMessage.
        if (!StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageBuilder.buildTagMessage(new byte[]{}, 113, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new DetailBinding(component, view);
      }
      if (type == 3) {
        // Type 3 repeats the check with its own expected tag and returns an ItemBinding.
        if (!TextDecoder.decode(new byte[]{}, 138).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageBuilder.buildMessage(new byte[]{}, 250, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ItemBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, matching the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIdMap.layoutIds.get(tag);
    return id != null ? id.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-view layouts only the first view's tag is checked, and no binding is built here. A
    // null or empty array returns null directly.
    if (views != null && views.length != 0 && layoutTypes.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 24));
    }
    return null;
  }

}
