/*
 * Maps Android layout resource ids and view tags to generated ViewDataBinding subclasses for
 * seventeen layouts, and gives names for the data-binding variable ids used here. getDataBinder
 * first turns a layout id into a local type number through layoutTypes. It then checks the
 * inflated root view's tag against the string expected for that type before building the matching
 * LayoutBinding class. getLayoutId goes the other way, from a tag string to a layout resource id
 * through LayoutIdMap, and convertBrIdToString reads names from BrIdMap. collectDependencies
 * returns the mappers of other modules so they can resolve layouts not listed here.
 */
package app.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.support.strings.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.binding.runtime.RuntimeDataBinderMapper;
import app.ui.binding5.LayoutBinding1;
import app.ui.binding5.LayoutBinding10;
import app.ui.binding5.LayoutBinding11;
import app.ui.binding5.LayoutBinding12;
import app.ui.binding5.LayoutBinding13;
import app.ui.binding5.LayoutBinding14;
import app.ui.binding5.LayoutBinding15;
import app.ui.binding5.LayoutBinding16;
import app.ui.binding5.LayoutBinding17;
import app.ui.binding5.LayoutBinding2;
import app.ui.binding5.LayoutBinding3;
import app.ui.binding5.LayoutBinding4;
import app.ui.binding5.LayoutBinding5;
import app.ui.binding5.LayoutBinding6;
import app.ui.binding5.LayoutBinding7;
import app.ui.databinding.layouts.LayoutBinding8;
import app.ui.binding5.LayoutBinding9;

/**
 * Every lookup table this class reads is a static map filled in a static initializer, so each one
 * is complete before any instance method can run.
 */
public class ActivityTracker extends DataBinderMapper {
  /**
   * Local type numbers for the switch in getDataBinder run from 1 to 17 and must stay above zero,
   * because zero is what layoutTypes returns for a layout it does not hold.
   */
  private static final int LAYOUT_TYPE_7 = 7;

  private static final int LAYOUT_TYPE_10 = 10;

  private static final int LAYOUT_TYPE_12 = 12;

  private static final int LAYOUT_TYPE_15 = 15;

  private static final int LAYOUT_TYPE_6 = 6;

  private static final int LAYOUT_TYPE_2 = 2;

  private static final int LAYOUT_TYPE_1 = 1;

  private static final int LAYOUT_TYPE_5 = 5;

  private static final int LAYOUT_TYPE_11 = 11;

  private static final int LAYOUT_TYPE_3 = 3;

  private static final int LAYOUT_TYPE_14 = 14;

  private static final int LAYOUT_TYPE_9 = 9;

  private static final int LAYOUT_TYPE_17 = 17;

  private static final int LAYOUT_TYPE_4 = 4;

  private static final int LAYOUT_TYPE_13 = 13;

  private static final int LAYOUT_TYPE_8 = 8;

  private static final int LAYOUT_TYPE_16 = 16;

  /**
   * Keyed by layout resource id and valued by local type number; the capacity of 17 matches the
   * number of entries put below. SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(17);

  static {
    // Each layout resource here is also a value in LayoutIdMap, so a layout id obtained from
    // getLayoutId leads back to a case of the switch. For example, R.layout.rsx maps to 3, and
    // case LAYOUT_TYPE_3 builds LayoutBinding3.
    layoutTypes.put(R.layout.rv2, LAYOUT_TYPE_1);
    layoutTypes.put(R.layout.t6u, LAYOUT_TYPE_2);
    layoutTypes.put(R.layout.rsx, LAYOUT_TYPE_3);
    layoutTypes.put(R.layout.b_p, LAYOUT_TYPE_4);
    layoutTypes.put(R.layout.j7i, LAYOUT_TYPE_5);
    layoutTypes.put(R.layout.wgk, LAYOUT_TYPE_6);
    layoutTypes.put(R.layout.tmq, LAYOUT_TYPE_7);
    layoutTypes.put(R.layout.r5r, LAYOUT_TYPE_8);
    layoutTypes.put(R.layout.olo, LAYOUT_TYPE_9);
    layoutTypes.put(R.layout.d03, LAYOUT_TYPE_10);
    layoutTypes.put(R.layout.x2f, LAYOUT_TYPE_11);
    layoutTypes.put(R.layout.pi, LAYOUT_TYPE_12);
    layoutTypes.put(R.layout.r8j, LAYOUT_TYPE_13);
    layoutTypes.put(R.layout.hz1, LAYOUT_TYPE_14);
    layoutTypes.put(R.layout.qvp, LAYOUT_TYPE_15);
    layoutTypes.put(R.layout.z_5, LAYOUT_TYPE_16);
    layoutTypes.put(R.layout.h0e, LAYOUT_TYPE_17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added and the list capacity is sized to match, so adding or removing a
    // dependency should change both together.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.library.common.databinding.core.AppDataBinderMapper());
    result.add(new app.binding4.BindingMapper());
    result.add(new app.library.common.databinding.components.LibraryBinderMapper());
    result.add(new app.ui.shared.LayoutBinderMapper());
    result.add(new app.activity.tracker.LayoutDataBinderMapper());
    result.add(new RuntimeDataBinderMapper());
    result.add(new app.core.binding.mapper.CoreLayoutBinderMapper());
    result.add(new app.core.binding.generated.GeneratedDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any id other than 0 through 5
    // yields null.
    String localizedId = BrIdMap.brIdNames.get(localId);
    return localizedId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and reaches the final return null,
    // leaving that layout to another mapper.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the root view is what selects and validates the binding class in the switch
      // below.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so the method throws here
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 213));
      }
      // Each case compares the tag with one expected string using equals, called on that string,
      // so a tag that is not a String simply fails the comparison. On a match the case builds its
      // binding, and on a mismatch it throws IllegalArgumentException. Because every case returns
      // or throws, no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_TYPE_1: {
          if (StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new LayoutBinding1(component, view);
          }
          // The rejected tag and a new StringBuilder are passed to MessageBuilder to form the
          // exception message.
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_2: {
          if (StringDecoder.decode(new byte[]{}, 230).equals(tag)) {
            return new LayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 84, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_3: {
          if (StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new LayoutBinding3(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 75, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_4: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new LayoutBinding4(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 130, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_5: {
          if (StringDecoder.decode(new byte[]{}, 208).equals(tag)) {
            return new LayoutBinding5(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 176, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_6: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 117).equals(tag)) {
            return new LayoutBinding6(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 188, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_7: {
          if (StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new LayoutBinding7(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 118, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_8: {
          if (StringDecoder.decode(new byte[]{}, 173).equals(tag)) {
            return new LayoutBinding8(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_9: {
          if (StringDecoder.decode(new byte[]{}, 143).equals(tag)) {
            return new LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_10: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 121).equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 2, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_11: {
          if (StringDecoder.decode(new byte[]{}, 169).equals(tag)) {
            return new LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 104, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_12: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 128, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_13: {
          if (StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 43, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_14: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 208).equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 109, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_15: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 134).equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_16: {
          if (StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObject(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_17: {
          if (app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(app.util.messages.build.core.MessageBuilder.appendDecodedObjectAlt(new byte[]{}, 228, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutTypes has no entry for layoutId, since every known type number from
    // 1 to 17 has a case that returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same value given for a tag that is not in
    // the map.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The map holds boxed Integers, so a missing key has to be tested for null before unboxing,
    // which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, only layouts known to this mapper have their first view's
    // tag checked; an unknown layout id gives 0 and skips the check.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 51));
      }
    }
    return null;
  }

  /**
   * Holds variable names in a static map from small integer ids to strings produced by
   * StringDecoder and TextDecoder; the private constructor prevents instances.
   */
  public static class BrIdMap {
    /**
     * The capacity of 6 matches the ids 0 through 5 put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 142));
      brIdNames.put(1, app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 167));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 23));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 100));
      brIdNames.put(4, StringDecoder.decode(new byte[]{}, 52));
      brIdNames.put(5, StringDecoder.decode(new byte[]{}, 50));
    }

    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Keyed by tag string and valued by layout resource id; its 17 entries match the 17 layouts in
     * layoutTypes. HashMap.put replaces any earlier value for an equal key, so if two key strings
     * here were equal, only the layout put last would be reachable.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(17);

    static {
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 114), R.layout.rv2);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 249), R.layout.t6u);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 224), R.layout.rsx);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 140), R.layout.b_p);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 196), R.layout.j7i);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 92), R.layout.wgk);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 90), R.layout.tmq);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 12), R.layout.r5r);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 7), R.layout.olo);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 98), R.layout.d03);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 115), R.layout.x2f);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 5), R.layout.pi);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 229), R.layout.r8j);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 54), R.layout.hz1);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 73), R.layout.qvp);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 145), R.layout.z_5);
      layoutIds.put(app.util.strings.decode.core.TextDecoder.decode(new byte[]{}, 179), R.layout.h0e);
    }

    /**
     * The private constructor keeps this holder from being instantiated, so its map is reached
     * only through the static field.
     */
    private LayoutIdMap() {
    }
  }
}
