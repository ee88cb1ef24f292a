/*
 * Resolves Android data binding requests for twelve layouts. A layout resource id is first turned
 * into a local id from 1 to 12 through LAYOUT_IDS. The root view's tag is then compared with the
 * string expected for that layout, and the matching LayoutBinder class is constructed.
 * collectDependencies hands the data binding library six other mappers to use alongside this one.
 * getLayoutId and convertBrIdToString read lookup tables in the nested LayoutIdLookup and
 * BrIdLookup classes, which their static blocks fill once when each class is initialised.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.LayoutDataBinderMapper;
import app.binding.generated.layout.LayoutBinder1;
import app.binding.generated.layout.LayoutBinder10;
import app.binding.generated.layout.LayoutBinder11;
import app.binding.generated.layout.LayoutBinder12;
import app.binding.generated.layout.LayoutBinder2;
import app.binding.generated.layout.LayoutBinder3;
import app.binding.generated.layout.LayoutBinder4;
import app.binding.generated.layout.LayoutBinder5;
import app.binding.generated.layout.LayoutBinder6;
import app.binding.generated.layout.LayoutBinder7;
import app.binding.generated.layout.LayoutBinder8;
import app.binding.generated.layout.LayoutBinder9;
import app.binding.generated.mapper.AppDataBinderMapper;
import app.text.codec.decoder.core.TextDecoder;
import app.util2.StringBuilderUtils;
import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the local ids used in getDataBinder
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(12);

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * therefore reads 0 as "not one of this mapper's layouts" and tests localizedLayoutId > 0.
   */
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_12 = 12;

  static {
    // Each pairing must agree with the switch in getDataBinder. For example, R.layout.ctj maps to
    // 1, and case LAYOUT_ID_1 builds LayoutBinder1.
    LAYOUT_IDS.put(R.layout.ctj, LAYOUT_ID_1);
    LAYOUT_IDS.put(R.layout.nlq, LAYOUT_ID_2);
    LAYOUT_IDS.put(R.layout.rnf, LAYOUT_ID_3);
    LAYOUT_IDS.put(R.layout.ur5, LAYOUT_ID_4);
    LAYOUT_IDS.put(R.layout.yml, LAYOUT_ID_5);
    LAYOUT_IDS.put(R.layout.xxb, LAYOUT_ID_6);
    LAYOUT_IDS.put(R.layout.wyl, LAYOUT_ID_7);
    LAYOUT_IDS.put(R.layout.jyq, LAYOUT_ID_8);
    LAYOUT_IDS.put(R.layout.lyi, LAYOUT_ID_9);
    LAYOUT_IDS.put(R.layout.j51, LAYOUT_ID_10);
    LAYOUT_IDS.put(R.layout.ffj, LAYOUT_ID_11);
    LAYOUT_IDS.put(R.layout.xlp, LAYOUT_ID_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    // This class is fully qualified because the imported AppDataBinderMapper added on the last
    // line is a different class with the same simple name.
    result.add(new app.di.core.AppDataBinderMapper());
    // The fully qualified name refers to the top-level class app.binding.generated.LayoutIdLookup.
    // Inside this class the simple name LayoutIdLookup resolves to the nested class instead.
    result.add(new app.binding.generated.LayoutIdLookup());
    result.add(new app.di.dependency.DependencyMapper3());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId not registered in the static block yields 0. That skips the whole branch and
    // returns null, so the request is left to other mappers.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root view has no tag cannot be matched. It fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},15));
      }
      // Each layout's tag must match its expected name, otherwise the view is rejected
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // equals is called on the expected string with the tag as its argument. A tag that is
          // not an equal String, of any type, fails the match and reaches the exception below.
          if(StringDecoder.decode(new byte[]{},160).equals(tag)) {
            return new LayoutBinder1(bindingComponent, view);
          }
          // The rejected tag and a fresh StringBuilder are passed to the helper that produces the
          // exception message.
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},247,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_2: {
          if(StringDecoder.decode(new byte[]{},245).equals(tag)) {
            return new LayoutBinder2(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.appendDecodedObject(new byte[]{},203,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_3: {
          if(StringDecoder.decode(new byte[]{},128).equals(tag)) {
            return new LayoutBinder3(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},146,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_4: {
          // This case compares against TextDecoder output rather than StringDecoder output.
          // Otherwise the check and the failure path work as in the other cases.
          if(TextDecoder.decode(new byte[]{},241).equals(tag)) {
            return new LayoutBinder4(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.appendDecodedObject(new byte[]{},129,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_5: {
          if(TextDecoder.decode(new byte[]{},208).equals(tag)) {
            return new LayoutBinder5(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.appendDecodedObject(new byte[]{},171,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_6: {
          if(StringDecoder.decode(new byte[]{},90).equals(tag)) {
            return new LayoutBinder6(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},58,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_7: {
          if(TextDecoder.decode(new byte[]{},161).equals(tag)) {
            return new LayoutBinder7(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},93,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_8: {
          if(StringDecoder.decode(new byte[]{},194).equals(tag)) {
            return new LayoutBinder8(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},236,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_9: {
          if(StringDecoder.decode(new byte[]{},101).equals(tag)) {
            return new LayoutBinder9(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},171,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_10: {
          if(StringDecoder.decode(new byte[]{},45).equals(tag)) {
            return new LayoutBinder10(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.buildDecodedMessage(new byte[]{},254,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_11: {
          if(TextDecoder.decode(new byte[]{},66).equals(tag)) {
            return new LayoutBinder11(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.appendDecodedObject(new byte[]{},68,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
        case  LAYOUT_ID_12: {
          if(TextDecoder.decode(new byte[]{},247).equals(tag)) {
            return new LayoutBinder12(bindingComponent, view);
          }
          String message = StringBuilderUtils.StringHelper.appendDecodedObject(new byte[]{},171,new StringBuilder(),tag);
          throw new IllegalArgumentException(message);
        }
      }
    }
    // Reached only for layout ids missing from LAYOUT_IDS. LAYOUT_IDS holds only the local ids 1
    // to 12, and every one of those cases either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A registered layout with a null tag throws. Every
      // other path ends at the return null below, so this overload constructs no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{},251));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so a caller sees 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a name that is absent. The null check keeps the auto-unboxing
    // from throwing a NullPointerException and turns a miss into 0.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry. Only ids 0 and 1 are registered in
    // BrIdLookup, so every other id returns null.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names returned by convertBrIdToString, keyed by id. The table is filled once in the
   * static block, and the private constructor means the class is only used through its static
   * field.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames;

    static {
      // The capacity of 2 matches the two entries put below.
      brIdNames = new SparseArray(2);
      brIdNames.put(0,StringDecoder.decode(new byte[]{},243));
      brIdNames.put(1,StringDecoder.decode(new byte[]{},245));
    }

    private BrIdLookup() {
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId. The table is filled once when the
   * class is initialised. HashMap.put replaces the value stored under an equal key, so if two
   * decoded names are equal, the entry put later is the one that remains.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      // The initial capacity of 12 matches the twelve puts that follow, one for each layout in
      // LAYOUT_IDS.
      layoutIdsByName = new HashMap<String, Integer>(12);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},247),R.layout.ctj);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},247),R.layout.nlq);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},225),R.layout.rnf);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},65),R.layout.ur5);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},178),R.layout.yml);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},222),R.layout.xxb);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},114),R.layout.wyl);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},146),R.layout.jyq);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},174),R.layout.lyi);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},247),R.layout.j51);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{},181),R.layout.ffj);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{},30),R.layout.xlp);
    }

    private LayoutIdLookup() {
    }
  }
}
