/*
 * Supplies Android data binding with binding objects for four layouts of this module. LAYOUT_IDS
 * turns a layout resource id into a type code from 1 to 4. getDataBinder uses that code to check
 * the root view's tag against an expected string and then builds the matching binding class.
 * getLayoutId and convertBrIdToString answer from the nested LayoutIdMap and BrIdMap tables, which
 * are filled once in static initializers. collectDependencies lists the five further mappers this
 * one depends on.
 */
package app.binding.generated.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.LayoutDataBinderMapper;
import app.binding.generated.mapper.databinding.LayoutFourBinding;
import app.binding.generated.mapper.databinding.LayoutOneBinding;
import app.binding.generated.mapper.databinding.LayoutThreeBinding;
import app.binding.generated.mapper.databinding.LayoutTwoBinding;
import app.modules.ui.binding.core.CoreBindingMapper;
import app.modules.ui.binding.extra.ExtraBindingMapper;
import app.binding4.BindingMapper;
import app.util2.StringHelper;
import app.util.text.decode.impl.StringDecoder;
import com.guard.strings.StringDecoder2;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_TYPE_TWO = 2;

  private static final int LAYOUT_TYPE_ONE = 1;

  private static final int LAYOUT_TYPE_THREE = 3;

  private static final int LAYOUT_TYPE_FOUR = 4;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not one of these
   * layouts"; this is why the type codes start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.flv, LAYOUT_TYPE_ONE);
    LAYOUT_IDS.put(R.layout.n5u, LAYOUT_TYPE_TWO);
    LAYOUT_IDS.put(R.layout.yo9, LAYOUT_TYPE_THREE);
    LAYOUT_IDS.put(R.layout.ze3, LAYOUT_TYPE_FOUR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new CoreBindingMapper());
    result.add(new BindingMapper());
    result.add(new ExtraBindingMapper());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId other than the four registered ones yields 0, skips the whole block
    // and returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout, so this throws a RuntimeException
      // whose message comes from StringDecoder.decode.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 52));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TYPE_ONE: {
          // The tag must equal the expected string for this layout. If it does not, the thrown
          // IllegalArgumentException gets its message from StringHelper, with the actual tag
          // passed in.
          if(StringDecoder2.decode(new byte[]{}, 77).equals(tag)) {
            return new LayoutOneBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 235, new StringBuilder(), tag));        }
        case  LAYOUT_TYPE_TWO: {
          if(StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
            return new LayoutTwoBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 231, new StringBuilder(), tag));        }
        case  LAYOUT_TYPE_THREE: {
          if(StringDecoder.decode(new byte[]{}, 85).equals(tag)) {
            return new LayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 64, new StringBuilder(), tag));        }
        case  LAYOUT_TYPE_FOUR: {
          if(StringDecoder2.decode(new byte[]{}, 144).equals(tag)) {
            return new LayoutFourBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 32, new StringBuilder(), tag));        }
      }
    }
    // Reached only when the layout id is not one of the four in LAYOUT_IDS.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a name missing from LAYOUT_IDS_BY_NAME.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = BrIdMap.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a registered layout, only the first view's tag is checked; a missing tag throws, and
    // otherwise the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 60));
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids 0 and 1 to their names for convertBrIdToString. The private
   * constructor keeps the class from being instantiated.
   */
  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);
    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 194));
      BR_NAMES.put(1, StringDecoder2.decode(new byte[]{}, 79));
    }

    private BrIdMap() {
    }
  }

  /**
   * Maps each layout name to its layout resource id for getLayoutId. It holds the same four
   * layouts as LAYOUT_IDS, keyed by name instead.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(4);
    static {
      LAYOUT_IDS_BY_NAME.put(StringDecoder2.decode(new byte[]{}, 172), R.layout.flv);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 151), R.layout.n5u);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 139), R.layout.yo9);
      LAYOUT_IDS_BY_NAME.put(StringDecoder2.decode(new byte[]{}, 229), R.layout.ze3);
    }

    private LayoutIdMap() {
    }
  }
}
