/*
 * Maps six layout resources to their generated binding classes for the data binding framework, and
 * hands it seven further mappers for layouts that are not in this table. A layout resource ID is
 * first turned into a local index from 1 to 6 through LAYOUT_IDS. getDataBinder then checks the
 * root view's tag against the one tag string that index expects before it builds the binding.
 * getLayoutId works in the other direction, from a tag string to a resource ID through
 * LayoutIdLookup, and convertBrIdToString reads names from BrIdLookup. All three tables are filled
 * in static initializers.
 */
package app.core.runtime;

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

import app.activity.tracker.LayoutDataBinderMapper;
import app.feature.main.core.databinding.ActivityTracker;
import app.feature.main.core.databinding.ButtonItemBinding;
import app.ui.binding2.CheckableItemBinding;
import app.ui.binding2.ListPanelBinding;
import app.ui.binding2.RecyclerItemBinding;
import app.ui.binding2.TextItemBinding;

public class AppDataBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_FIRST = 1;
  private static final int LAYOUT_FIFTH = 5;
  private static final int LAYOUT_FOURTH = 4;
  private static final int LAYOUT_SECOND = 2;
  private static final int LAYOUT_THIRD = 3;
  private static final int LAYOUT_SIXTH = 6;

  /**
   * Keyed by layout resource ID. SparseIntArray.get gives 0 for an absent key, so 0 means the
   * layout is not handled here, which is why the local indices start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    LAYOUT_IDS.put(R.layout.cj_, LAYOUT_FIRST);
    LAYOUT_IDS.put(R.layout.ww6, LAYOUT_SECOND);
    LAYOUT_IDS.put(R.layout.xbf, LAYOUT_THIRD);
    LAYOUT_IDS.put(R.layout.p2_, LAYOUT_FOURTH);
    LAYOUT_IDS.put(R.layout.cwe, LAYOUT_FIFTH);
    LAYOUT_IDS.put(R.layout.t4r, LAYOUT_SIXTH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below. The framework consults each of them
    // as well, so bindings for layouts missing from LAYOUT_IDS can still be found there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new app.common.lib.core.base.BaseDataBinderMapper());
    result.add(new app.binding4.BindingMapper());
    result.add(new app.common.lib.core.extension.ExtensionBinderMapper());
    result.add(new app.binding.generated.LayoutBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new app.feature.main.service.ServiceDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Entries exist only for ids 0 to 3, and SparseArray.get returns null for any other id.
    String localizedName = BrIdLookup.BR_ID_NAMES.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout yields 0, which skips the switch, so the method returns null and leaves
    // the layout to the other mappers.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout requires a tagged root view, and a missing tag throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 63));
      }
      // Each case accepts exactly one tag string. Any other tag throws IllegalArgumentException
      // with the offending tag appended to the message, so, for example, index 3 with an
      // unexpected tag never yields a CheckableItemBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_FIRST: {
          if(app.util.text.codec.internal.TextDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new ListPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 126, new StringBuilder(), tag));
        }
        case  LAYOUT_SECOND: {
          if(app.util.text.codec.internal.TextDecoder.decode(new byte[]{}, 115).equals(tag)) {
            return new ActivityTracker(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 177, new StringBuilder(), tag));
        }
        case  LAYOUT_THIRD: {
          if(StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            return new CheckableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 7, new StringBuilder(), tag));
        }
        case  LAYOUT_FOURTH: {
          if(StringDecoder.decode(new byte[]{}, 12).equals(tag)) {
            return new ButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 78, new StringBuilder(), tag));
        }
        case  LAYOUT_FIFTH: {
          if(StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new RecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObject(new byte[]{}, 35, new StringBuilder(), tag));
        }
        case  LAYOUT_SIXTH: {
          if(StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 216, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, which is the same result as for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts. Whether or not that
      // check passes, this overload ends by returning null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.util.text.codec.internal.TextDecoder.decode(new byte[]{}, 51));
      }
    }
    return null;
  }

  /**
   * Reverse of LAYOUT_IDS: it maps each of the six tag strings to its layout resource ID for
   * getLayoutId. The private constructor leaves it as a holder of static state only.
   */
  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(6);

    static {
      LAYOUT_IDS_BY_NAME.put(app.util.text.codec.internal.TextDecoder.decode(new byte[]{}, 225), R.layout.cj_);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 85), R.layout.ww6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 227), R.layout.xbf);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 168), R.layout.p2_);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 212), R.layout.cwe);
      LAYOUT_IDS_BY_NAME.put(app.util.text.codec.internal.TextDecoder.decode(new byte[]{}, 86), R.layout.t4r);
    }

    private LayoutIdLookup() {}
  }

  public static class BrIdLookup {

    /**
     * Indexed by BR id and read by convertBrIdToString. The capacity of 4 matches the four entries
     * put below.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

    static {
        BR_ID_NAMES.put(0, app.util.text.codec.internal.TextDecoder.decode(new byte[] {}, 194)
        );
        BR_ID_NAMES.put(1, app.util.text.codec.internal.TextDecoder.decode(new byte[] {}, 147)
        );
        BR_ID_NAMES.put(2, app.util.text.codec.internal.TextDecoder.decode(new byte[] {}, 18)
        );
        BR_ID_NAMES.put(3, app.util.text.codec.internal.TextDecoder.decode(new byte[] {}, 8)
        );
    }

    private BrIdLookup() {}
  }
}
