/*
 * Resolves layout resource ids to binding objects for one layout group. layoutCodes turns a layout
 * resource id into a local code, and getDataBinder then checks the root view's tag against an
 * expected string before building a LinearItemBinding. LayoutIds and BrIdNamesItems give the
 * reverse lookups, from a tag string to a layout id and from a BR id to its name.
 * collectDependencies lists six further mappers that the data binding framework consults as well.
 */
package app.binding.items;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.common.CommonBinderMapper;
import app.binding.extra.ExtraBinderMapper;
import app.binding.items.linear.LinearItemBinding;
import app.databinding.generated.AppDataBinderMapper;
import app.binding.profile.ProfileBinderMapper;
import app.module.binding.ModuleBinderMapper;
import app.util2.StringHelper;
import app.util.text.codec.core.TextDecoder;
import com.ralsaria.android.R;
import com.text.decoding.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_LINEAR =1;

  /**
   * Maps the layout resource id to a local code; only one layout is registered, with code 1.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(R.layout.n8a, LAYOUT_LINEAR);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      layoutNameToId.put(TextDecoder.decode(new byte[]{
                  }, 65), R.layout.n8a);
    }
  }

  public static class BrIdNamesItems {
    public static final SparseArray<String> brIdNamesItems = new SparseArray<String>(1);

    static {
      brIdNamesItems.put(0, TextDecoder.decode(new byte[]{
                  }, 57));
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so only a registered layout passes the check
    // below.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so the lookup stops with an
      // exception instead of returning null.
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{
                            }, 115));
      }
      switch (localizedLayoutId) {
        case  LAYOUT_LINEAR: {
          // The decoded string is the receiver of equals, so a tag that is not an equal String
          // fails the test and reaches the throw below.
          if (StringDecoder.decode(new byte[]{
                      }, 154).equals(tag)) {
            return new LinearItemBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // The message is built from decoded text followed by the unexpected tag.
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{
                      }, 157, builder, tag));
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int
      layoutId) {
    // A null or empty array yields null before any lookup; for a registered layout only the tag
    // check runs, and null is still returned.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{
                            }, 80));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get returns null for any other id.
    String tmpVal = BrIdNamesItems.brIdNamesItems.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new ExtraBinderMapper());
    result.add(new ProfileBinderMapper());
    result.add(new ModuleBinderMapper());
    return result;
  }
}
