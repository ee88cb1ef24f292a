/*
 * Maps data binding layouts in this module to generated binding classes, and hands the data
 * binding library the mappers of other modules through collectDependencies. A layout resource id
 * is first turned into a local id from 1 to 20 by LAYOUT_ID_BY_RES, and getDataBinder switches on
 * that local id to build one binding class. getLayoutId goes the other way, from a tag string to a
 * layout resource id, through LayoutIdLookup. BrIdNames backs convertBrIdToString. All three
 * tables are filled once in static initializers and only read afterwards.
 */
package com.solrovan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.decoder.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.decode.core.impl.ByteStringDecoder;
import app.util2.StringHelper;

public class MainDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 20 with no gaps. They start at 1 because a missing key in
   * LAYOUT_ID_BY_RES reads back as 0, which getDataBinder takes to mean the layout is not in this
   * module.
   */
  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_20 = 20;

  private static final int LAYOUT_ID_18 = 18;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_15 = 15;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_14 = 14;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_17 = 17;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_13 = 13;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_19 = 19;

  private static final int LAYOUT_ID_16 = 16;

  // Maps layout resource ids to the local ids handled by getDataBinder.
  private static final SparseIntArray LAYOUT_ID_BY_RES = new SparseIntArray(20);

  static {
    // Each of the 20 layouts gets its own local id. A layout added here needs a matching case in
    // getDataBinder, or its local id falls through the switch and the method returns null.
    LAYOUT_ID_BY_RES.put(R.layout.ed7, LAYOUT_ID_1);
    LAYOUT_ID_BY_RES.put(R.layout.vdj, LAYOUT_ID_2);
    LAYOUT_ID_BY_RES.put(R.layout.o0u, LAYOUT_ID_3);
    LAYOUT_ID_BY_RES.put(R.layout.hhe, LAYOUT_ID_4);
    LAYOUT_ID_BY_RES.put(R.layout.vgk, LAYOUT_ID_5);
    LAYOUT_ID_BY_RES.put(R.layout.z2f, LAYOUT_ID_6);
    LAYOUT_ID_BY_RES.put(R.layout.dr5, LAYOUT_ID_7);
    LAYOUT_ID_BY_RES.put(R.layout.d6w, LAYOUT_ID_8);
    LAYOUT_ID_BY_RES.put(R.layout.z1j, LAYOUT_ID_9);
    LAYOUT_ID_BY_RES.put(R.layout.znd, LAYOUT_ID_10);
    LAYOUT_ID_BY_RES.put(R.layout.l1m, LAYOUT_ID_11);
    LAYOUT_ID_BY_RES.put(R.layout.rnj, LAYOUT_ID_12);
    LAYOUT_ID_BY_RES.put(R.layout.up6, LAYOUT_ID_13);
    LAYOUT_ID_BY_RES.put(R.layout.sg0, LAYOUT_ID_14);
    LAYOUT_ID_BY_RES.put(R.layout.h8_, LAYOUT_ID_15);
    LAYOUT_ID_BY_RES.put(R.layout.x98, LAYOUT_ID_16);
    LAYOUT_ID_BY_RES.put(R.layout.i4b, LAYOUT_ID_17);
    LAYOUT_ID_BY_RES.put(R.layout.wpj, LAYOUT_ID_18);
    LAYOUT_ID_BY_RES.put(R.layout.jzm, LAYOUT_ID_19);
    LAYOUT_ID_BY_RES.put(R.layout.m2w, LAYOUT_ID_20);
  }

  /**
   * Builds a new list on every call, holding one new instance of each of the 13 mappers. This lets
   * binding lookups for layouts and BR ids outside this module reach the mappers that own them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.modules.base.common.core.AppDataBinderMapper());
    result.add(new app.binding4.BindingMapper());
    result.add(new app.modules.base.common.dependency.DependencyMapper3());
    result.add(new app.service.api.WeatherBinderMapper());
    result.add(new app.binding.generated.LayoutBinderMapper());
    result.add(new app.activity.tracker.LayoutDataBinderMapper());
    result.add(new app.binding.mapper.LayoutBinderMapper());
    result.add(new app.binding.layout.LayoutBinderMapper());
    result.add(new app.binding5.ModuleBinderMapper());
    result.add(new app.sdk.core.runtime.AppDataBinderMapper());
    result.add(new app.sdk.core.databinding.LayoutBinderMapper());
    result.add(new app.sdk.core.lifecycle.AdContainerHolder());
    return result;
  }

  /**
   * Only ids 0 through 6 are stored in BrIdNames.NAMES. Any other id gets SparseArray's default
   * from get, which is null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int resource) {
    // SparseIntArray.get returns 0 for a resource that was never put, so a layout from another
    // module skips the whole block and the method returns null.
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(resource);
    if (localizedLayoutId > 0) {
      // The tag is needed because each layout accepts only one expected tag value. A view inflated
      // without a tag cannot be matched to a binding class, so it fails with a RuntimeException
      // before the switch.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 2));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // Each case compares its expected tag to the view's tag with String.equals. A tag of
          // another type, or a different string, never matches. On a mismatch the
          // IllegalArgumentException message is built from a decoded prefix followed by the tag
          // itself. For example, R.layout.vdj maps to 2 and reaches LAYOUT_ID_2, which builds
          // ActivityTracker only when the tag matches.
          if (StringDecoder.decodeString(new byte[] {}, 78).equals(tag)) {
            return new app.sdk.ui.binding.AppSession(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 19, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_2: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 47).equals(tag)) {
            return new app.sdk.ui.binding.ActivityTracker(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 0, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_3: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 172).equals(tag)) {
            return new app.sdk.ui.binding.RuleException(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 3, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_4: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 57).equals(tag)) {
            return new app.sdk.ui.binding.AdMetadata(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 205, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_5: {
          if (StringDecoder.decodeString(new byte[] {}, 9).equals(tag)) {
            return new app.sdk.ui.binding.ApiMessage(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 120, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_6: {
          if (StringDecoder.decodeString(new byte[] {}, 85).equals(tag)) {
            return new app.sdk.ui.binding.FeatureFlags(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 171, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decodeString(new byte[] {}, 170).equals(tag)) {
            return new app.sdk.ui.binding.Resource(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 104, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_8: {
          if (StringDecoder.decodeString(new byte[] {}, 171).equals(tag)) {
            return new app.sdk.ui.binding.Analytics(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_9: {
          if (StringDecoder.decodeString(new byte[] {}, 44).equals(tag)) {
            return new app.sdk.ui.binding.RecordJsonStore(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 119, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_10: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 79).equals(tag)) {
            return new app.sdk.ui.binding.ExitDialog(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_11: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 158).equals(tag)) {
            return new app.sdk.ui.binding.AnimationProvider(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 243, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_12: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 13).equals(tag)) {
            return new app.sdk.ui.binding.ListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 131, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_13: {
          if (StringDecoder.decodeString(new byte[] {}, 94).equals(tag)) {
            return new app.sdk.ui.binding.GridBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 87, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_14: {
          // This case calls StringDecoder.decodeString with the same arguments as LAYOUT_ID_1, so
          // both layouts compare their tag against the same result.
          if (StringDecoder.decodeString(new byte[] {}, 78).equals(tag)) {
            return new app.sdk.ui.binding.SheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 224, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_15: {
          if (StringDecoder.decodeString(new byte[] {}, 167).equals(tag)) {
            return new app.sdk.ui.binding.ButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 206, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_16: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 107).equals(tag)) {
            return new app.sdk.ui.binding.TextBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 137, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_17: {
          if (StringDecoder.decodeString(new byte[] {}, 103).equals(tag)) {
            return new app.sdk.ui.binding.CardBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[] {}, 250, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_18: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 100).equals(tag)) {
            return new app.sdk.ui.binding.ChipBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 192, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_19: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 1).equals(tag)) {
            return new app.sdk.ui.binding.PanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_20: {
          if (ByteStringDecoder.decodeString(new byte[] {}, 97).equals(tag)) {
            return new app.sdk.ui.binding.HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[] {}, 128, new StringBuilder(), tag));
        }
      }
    }
    // The result is null when the resource is not in LAYOUT_ID_BY_RES. Every mapped local id
    // either returns a binding or throws, because each case has an explicit return or throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is used, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The value returned is an R.layout resource id, not a local id from 1 to 20. Passing it to
    // getDataBinder goes back through LAYOUT_ID_BY_RES, so only names whose layouts appear in both
    // tables resolve to a binding.
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int resource) {
    // A null or empty array gives null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts in this module. When that tag is
    // null the call throws. In every other case the method returns null.
    int localizedLayoutId = LAYOUT_ID_BY_RES.get(resource);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecoder.decodeString(new byte[] {}, 121));
      }
    }
    return null;
  }

  /**
   * Holds a fixed table of names for BR ids 0 to 6. The private constructor means it is used only
   * through the static NAMES field.
   */
  public static class BrIdNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(7);

    static {
      // The keys are written in order from 0 to 6. Each name comes from one of two decoders,
      // chosen entry by entry.
      NAMES.put(0, ByteStringDecoder.decodeString(new byte[] {}, 134));
      NAMES.put(1, ByteStringDecoder.decodeString(new byte[] {}, 160));
      NAMES.put(2, ByteStringDecoder.decodeString(new byte[] {}, 87));
      NAMES.put(3, ByteStringDecoder.decodeString(new byte[] {}, 101));
      NAMES.put(4, StringDecoder.decodeString(new byte[] {}, 142));
      NAMES.put(5, StringDecoder.decodeString(new byte[] {}, 12));
      NAMES.put(6, StringDecoder.decodeString(new byte[] {}, 41));
    }

    private BrIdNames() {}
  }

  public static class LayoutIdLookup {
    /**
     * The capacity of 20 matches the number of layouts put below.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<>(20);

    static {
      // Keys the same 20 layout resource ids as LAYOUT_ID_BY_RES, one name per layout. If two
      // decoded names came out equal, HashMap.put would keep only the later layout for that name.
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 174), R.layout.ed7);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 226), R.layout.vdj);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 255), R.layout.o0u);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 122), R.layout.hhe);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 237), R.layout.vgk);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 32), R.layout.z2f);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 237), R.layout.dr5);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 240), R.layout.d6w);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 222), R.layout.z1j);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 38), R.layout.znd);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 50), R.layout.l1m);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 153), R.layout.rnj);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 136), R.layout.up6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 116), R.layout.sg0);
      LAYOUT_IDS_BY_NAME.put(ByteStringDecoder.decodeString(new byte[] {}, 125), R.layout.h8_);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 37), R.layout.x98);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 223), R.layout.i4b);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 131), R.layout.wpj);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 108), R.layout.jzm);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decodeString(new byte[] {}, 215), R.layout.m2w);
    }

    /**
     * Cannot be instantiated. LAYOUT_IDS_BY_NAME is filled once when the class is first loaded.
     */
    private LayoutIdLookup() {}
  }
}
