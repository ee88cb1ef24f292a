/*
 * Maps four layout resources to their binding classes and checks each root view's tag before
 * building one. A layout resource id is first turned into a small local constant through
 * LAYOUT_IDS. getDataBinder then compares the root view's tag with the string expected for that
 * layout, and either builds the matching binding or throws. getLayoutId goes the other way, from a
 * tag string to a layout resource id through LayoutIdMap. convertBrIdToString reads the single
 * name held in BrIdMap. collectDependencies returns the six other mappers this one is listed with.
 */
package app.binding.feature.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layouts.ConstraintCameraBinding;
import app.databinding.layouts.LinearButtonBinding;
import app.databinding.layouts.LinearTextBinding;
import app.databinding.layouts.SingleFrameBinding;

public class AppDataBinderMapper  extends DataBinderMapper {
  /**
   * The local constants start at 1, so 0 can mean no match, because 0 is what SparseIntArray.get
   * returns for an unknown key.
   */
  private static final int LAYOUT_LINEAR_BUTTON = 1;

  private static final int LAYOUT_CONSTRAINT_CAMERA = 2;

  private static final int LAYOUT_SINGLE_FRAME = 3;

  private static final int LAYOUT_LINEAR_TEXT = 4;

  /**
   * Keyed by layout resource id and valued by the local constants above, sized for its four
   * entries.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.sm3, LAYOUT_LINEAR_BUTTON);
    LAYOUT_IDS.put(R.layout.hej, LAYOUT_CONSTRAINT_CAMERA);
    LAYOUT_IDS.put(R.layout.k8b, LAYOUT_SINGLE_FRAME);
    LAYOUT_IDS.put(R.layout.dne, LAYOUT_LINEAR_TEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.common.CommonBinderMapper());
    result.add(new app.binding.generated.LayoutBinderMapper());
    result.add(new app.binding.base.BaseBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new app.ui.binding4.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips every check and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws before any case is tried.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 30));
      }
      // Each case builds its binding only when the tag equals the string that case checks. Any
      // other tag throws IllegalArgumentException with the tag appended to the message. For
      // example, R.layout.hej maps to 2, so its view must carry the tag checked in the
      // LAYOUT_CONSTRAINT_CAMERA case to yield a ConstraintCameraBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_LINEAR_BUTTON: {
          if (app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 21).equals(tag)) {
            return new LinearButtonBinding(component, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 107, new StringBuilder(), tag));
        }
        case  LAYOUT_CONSTRAINT_CAMERA: {
          if (app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 193).equals(tag)) {
            return new ConstraintCameraBinding(component, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 93, new StringBuilder(), tag));
        }
        case  LAYOUT_SINGLE_FRAME: {
          if (app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 219).equals(tag)) {
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 58, new StringBuilder(), tag));
        }
        case  LAYOUT_LINEAR_TEXT: {
          if (app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 233).equals(tag)) {
            return new LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 90, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws. Every other
    // path through this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 108));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This reads the string-keyed table in LayoutIdMap, not the outer class's SparseIntArray that
    // has the same name.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0, the only key stored in BR_ID_NAMES.
    String tmpVal = BrIdMap.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table from tag strings to the same four layout resource ids that LAYOUT_IDS uses;
   * getLayoutId reads it.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(4);

    static {
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 198), R.layout.sm3);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 238), R.layout.hej);
      LAYOUT_IDS.put(app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 162), R.layout.k8b);
      LAYOUT_IDS.put(app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 22), R.layout.dne);
    }
  }

  public static class BrIdMap {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    static {
      BR_ID_NAMES.put(0, app.util.text.codec.impl.StringDecoder.decodeString(new byte[]{}, 9));
    }
  }
}
