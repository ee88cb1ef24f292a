/*
 * Resolves Android data binding classes for this module's layouts. A layout resource id is turned
 * into a small internal code through LAYOUT_CODES, and getDataBinder switches on that code, checks
 * the root view's tag against an expected string and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource id through LayoutIdMap, and convertBrIdToString
 * names binding variable ids through BrIdMap. collectDependencies hands two further mappers to the
 * runtime so their layouts can be resolved as well. The shown code fills all three lookup tables
 * once in static initializers and only reads them afterwards.
 */
package app.ui.core.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.core.databinding.layout.ApiMessage;
import app.ui.core.databinding.layout.AnimationProvider;
import app.ui.core.databinding.layout.ButtonBinding;
import app.ui.core.databinding.layout.CardBinding;
import app.ui.core.databinding.layout.DialogBinding;
import app.ui.core.databinding.layout.ExitDialog;
import app.ui.databinding.layout.FontScaleTextBindingImpl;
import app.ui.core.databinding.layout.ListItemBinding;
import app.ui.databinding.layout.ProgressOverlayBindingImpl;
import app.ui.core.databinding.layout.Resource;
import app.ui.core.databinding.layout.RuleException;
import app.ui.databinding.layout.RunningBorderBindingImpl;
import app.ui.core.databinding.layout.SplashBinding;
import app.ui.databinding.layout.SwipeRecyclerBindingImpl;
import app.ui.core.databinding.layout.TextCardBinding;
import app.ui.core.databinding.layout.TitleBarBinding;
import app.ui.core.databinding.layout.ToolbarBinding;
import app.ui.databinding.layout.WebPageBindingImpl;
import app.activity.tracker.LayoutDataBinderMapper;
import app.util.strings.codec.impl.ByteStringDecoder;
import app.util2.StringHelper;

import com.ralsaria.android.R;
import com.text.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * The LAYOUT_ID_ constants are both the values stored in LAYOUT_CODES and the case labels in
   * getDataBinder. They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean that a layout is not one of this mapper's.
   */
  private static final int LAYOUT_ID_7 = 7;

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

  private static final int LAYOUT_ID_16 = 16;

  /**
   * Keyed by layout resource id. The capacity of 18 matches the eighteen entries put below, so the
   * array does not need to grow.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(18);

  static {
    // Example: R.layout.fr3 maps to code 1, so getDataBinder called with that id reaches the first
    // case and, once the tag matches, returns a TitleBarBinding. Renumbering a code here means
    // changing the case that uses it as well.
    LAYOUT_CODES.put(R.layout.fr3, LAYOUT_ID_1);
    LAYOUT_CODES.put(R.layout.wmy, LAYOUT_ID_2);
    LAYOUT_CODES.put(R.layout.c6w, LAYOUT_ID_3);
    LAYOUT_CODES.put(R.layout.jeg, LAYOUT_ID_4);
    LAYOUT_CODES.put(R.layout.azb, LAYOUT_ID_5);
    LAYOUT_CODES.put(R.layout.ptt, LAYOUT_ID_6);
    LAYOUT_CODES.put(R.layout.qln, LAYOUT_ID_7);
    LAYOUT_CODES.put(R.layout.a2v, LAYOUT_ID_8);
    LAYOUT_CODES.put(R.layout.rd5, LAYOUT_ID_9);
    LAYOUT_CODES.put(R.layout.nus, LAYOUT_ID_10);
    LAYOUT_CODES.put(R.layout.mk, LAYOUT_ID_11);
    LAYOUT_CODES.put(R.layout.k5p, LAYOUT_ID_12);
    LAYOUT_CODES.put(R.layout.z, LAYOUT_ID_13);
    LAYOUT_CODES.put(R.layout.m8r, LAYOUT_ID_14);
    LAYOUT_CODES.put(R.layout.lq4, LAYOUT_ID_15);
    LAYOUT_CODES.put(R.layout.uqz, LAYOUT_ID_16);
    LAYOUT_CODES.put(R.layout.g__, LAYOUT_ID_17);
    LAYOUT_CODES.put(R.layout.nk, LAYOUT_ID_18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added. Returning them lets the layouts they handle be
    // resolved alongside the eighteen handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BrIdMap names only id 0, and SparseArray.get returns null for any other id, so every other
    // id yields null.
    return BrIdMap.BR_ID_NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered resource id, so the > 0 test sends unknown
    // layouts straight to the final null return without reading the view's tag.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a single null check covers every case. A view
      // without a tag throws a RuntimeException rather than having a binding built over it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 234));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // Each case calls equals on the decoded expected String with the view's tag, so a tag of
          // another type or another value fails. The exception message appends the actual tag to a
          // decoded prefix, so the failure shows what was found.
          if (!StringDecoder.decode(new byte[]{}, 0).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},89,new StringBuilder(), tag));
          }
            // The binding is constructed only after the tag check has passed, so every binding
            // returned here wraps a view whose tag matched its case.
            return new TitleBarBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_2: {
          if (!StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},95,new StringBuilder(), tag));
          }
            return new WebPageBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ID_3: {
          if (!StringDecoder.decode(new byte[]{}, 252).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},99,new StringBuilder(), tag));
          }
            return new RuleException(bindingComponent, view);
        }
        case  LAYOUT_ID_4: {
          if (!StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},8,new StringBuilder(), tag));
          }
            return new TextCardBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_5: {
          if (!StringDecoder.decode(new byte[]{}, 86).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},124,new StringBuilder(), tag));
          }
            return new ApiMessage(bindingComponent, view);
        }
        case  LAYOUT_ID_6: {
          if (!StringDecoder.decode(new byte[]{}, 24).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},136,new StringBuilder(), tag));
          }
            return new Resource(bindingComponent, view);
        }
        case  LAYOUT_ID_7: {
          if (!StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},180,new StringBuilder(), tag));
          }
            return new RunningBorderBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ID_8: {
          if (!ByteStringDecoder.decode(new byte[]{}, 155).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},24,new StringBuilder(), tag));
          }
            return new ProgressOverlayBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ID_9: {
          if (!StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},247,new StringBuilder(), tag));
          }
            return new ListItemBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_10: {
          if (!StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},11,new StringBuilder(), tag));
          }
            return new AnimationProvider(bindingComponent, view);
        }
        case  LAYOUT_ID_11: {
          if (!ByteStringDecoder.decode(new byte[]{}, 31).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},239,new StringBuilder(), tag));
          }
            return new SwipeRecyclerBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ID_12: {
          if (!ByteStringDecoder.decode(new byte[]{}, 129).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},16,new StringBuilder(), tag));
          }
            return new ExitDialog(bindingComponent, view);
        }
        case  LAYOUT_ID_13: {
          if (!ByteStringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},84,new StringBuilder(), tag));
          }
            return new FontScaleTextBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_ID_14: {
          if (!StringDecoder.decode(new byte[]{}, 140).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},63,new StringBuilder(), tag));
          }
            return new ToolbarBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_15: {
          if (!StringDecoder.decode(new byte[]{}, 63).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},156,new StringBuilder(), tag));
          }
            return new ButtonBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_16: {
          if (!StringDecoder.decode(new byte[]{}, 5).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{},48,new StringBuilder(), tag));
          }
            return new CardBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_17: {
          if (!StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},110,new StringBuilder(), tag));
          }
            return new SplashBinding(bindingComponent, view);
        }
        case  LAYOUT_ID_18: {
          if (!ByteStringDecoder.decode(new byte[]{}, 248).equals(tag)) {
            throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{},106,new StringBuilder(), tag));
          }
            return new DialogBinding(bindingComponent, view);
        }
      }
    }
    // Reached for any layout id that is not in LAYOUT_CODES. Each code from 1 to 18 has its own
    // case, so registered layouts always return from inside the switch or throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets below, so null never
    // reaches the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_ID_MAP.get(tag);
    // The ternary unboxes only when the lookup found an entry, which avoids a NullPointerException
    // for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout, the first view's tag must be present, the same rule the single-view
    // overload applies to its view.
    if(LAYOUT_CODES.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 90));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    /**
     * Maps each decoded tag string to its layout resource id, the reverse direction of
     * LAYOUT_CODES. A capacity of 18 gives a table of 32 buckets with a threshold of 24 at the
     * default load factor of 0.75, so the eighteen entries never cause a resize.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(18);

    static {
      // Each key is decoded once, when the class is initialized, so a call to getLayoutId costs
      // only one hash lookup. The keys must match, entry for entry, the tags that getDataBinder
      // checks for the same layout.
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 119), R.layout.fr3);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 30), R.layout.wmy);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 10), R.layout.c6w);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 32), R.layout.jeg);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 131), R.layout.azb);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 198), R.layout.ptt);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 158), R.layout.qln);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 94), R.layout.a2v);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 176), R.layout.rd5);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 187), R.layout.nus);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 87), R.layout.mk);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 212), R.layout.k5p);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 180), R.layout.z);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 4), R.layout.m8r);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 46), R.layout.lq4);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 107), R.layout.uqz);
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 150), R.layout.g__);
      LAYOUT_ID_MAP.put(ByteStringDecoder.decode(new byte[]{}, 255), R.layout.nk);
    }

    /**
     * Private constructor, since the class holds only a static table and is never instantiated.
     */
    private LayoutIdMap() {
    }
  }

  public static class BrIdMap {
    /**
     * Capacity 1 fits the single entry put below.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(1);

    static {
      // Id 0 is the only name that convertBrIdToString can return as non-null.
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 80));
    }

    /**
     * Private constructor, since the class holds only a static table and is never instantiated.
     */
    private BrIdMap() {
    }
  }
}
