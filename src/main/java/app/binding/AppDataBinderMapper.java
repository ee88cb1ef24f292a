/*
 * Routes data-binding requests for one layout to its binding class and lists the other mappers the
 * data-binding framework should consult, through collectDependencies. A layout id is first turned
 * into a small index through layoutIdsByIndex, where a positive index selects a binding and zero
 * means the layout is not handled here. The single-view getDataBinder checks the root view's tag
 * against one expected value before building a WebFragmentBinding. getLayoutId and
 * convertBrIdToString answer lookups from the two nested static tables.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.base.text.codec.impl.TextDecoder;
import app.util2.StringHelper;
import app.binding.web.WebFragmentBinding;
import app.binding.empty.EmptyBinderMapper;
import app.binding.main.MainBinderMapper;
import app.ui.binding4.BindingMapper;

import com.strings.codec.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout resource id to a 1-based index; SparseIntArray.get returns 0 for an absent key,
   * so 0 doubles as the not-handled result.
   */
  public static final SparseIntArray layoutIdsByIndex;

  static {
    layoutIdsByIndex = new SparseIntArray(1);
    layoutIdsByIndex.put(R.layout.d4s, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, in this order.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(4);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new BindingMapper());
    mappers.add(new EmptyBinderMapper());
    mappers.add(new MainBinderMapper());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int br) {
    // SparseArray.get returns null for any id missing from BrIdMap, which names only id 0.
    return BrIdMap.namesById.get(br);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.d4s gives 1 and goes on to the tag checks; any other layout id gives 0 and
    // falls through to return null.
    int idsByIndex = layoutIdsByIndex.get(layoutId);
    if (idsByIndex > 0) {
      Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with an exception rather than a null
      // result.
      if (tag == null) {
        String message = TextDecoder.decode(new byte[]{  }, 15);
        throw new RuntimeException(message);
      }
      if (idsByIndex == 1) {
        // equals is called on the decoded string, so a tag that is not an equal String fails the
        // comparison and the message includes the actual tag.
        if (!StringDecoder.decode(new byte[]{  }, 79).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{  }, 112, builder, tag));
        }
        return new WebFragmentBinding(component, view);
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same unknown-layout result as a name missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any index lookup.
    if (views == null || views.length == 0) {
      return null;
    }

    int idsByIndex = layoutIdsByIndex.get(layoutId);
    // For the known layout only the first view's tag is checked; even with a tag present, this
    // method returns null.
    if (idsByIndex > 0) {
      if ((views[0].getTag()) == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{  }, 102));
      }
    }
    return null;
  }
  /**
   * Tag name to layout resource id, read by getLayoutId; it holds one entry.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<>(1);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{  }, 179), R.layout.d4s);
    }
  }
  /**
   * Binding-variable id to name, read by convertBrIdToString.
   */
  public static class BrIdMap {
    public static final SparseArray<String> namesById;

    static {
      namesById = new SparseArray<>(1);
      namesById.put(0, StringDecoder.decode(new byte[]{  }, 76));
    }
  }
}
