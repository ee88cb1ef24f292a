/*
 * Routes data-binding requests for two layouts to their generated binding classes and lists the
 * other mappers to consult. getDataBinder looks up the resource id in layoutIds. An unknown id
 * yields null, and a known one needs the view's tag to equal a decoded string before the matching
 * binding is built. getLayoutId works the other way, from a tag string to a resource id through
 * LayoutIdMap, and convertBrIdToString reads names from BrIdNameMap. All three tables are filled
 * once in static initializers and are only read after that.
 */
package app.main.feature.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.feature.core.AdContainerHolder;
import app.main.feature.databinding.layout.ActivityTracker;
import app.util2.StringHelper;
import app.strings.codec.bytes.core.ByteStringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout.
   */
  private static final int LAYOUT_KAD = 1;

  private static final int LAYOUT_KRF = 2;

  /**
   * Maps layout resource ids to the local ids above and is sized for its two entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.kad, LAYOUT_KAD);
    layoutIds.put(R.layout.krf, LAYOUT_KRF);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of eight mappers on each call, in a fixed order, with a capacity that
    // matches the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.modules.binding.mappers.base.AppDataBinderMapper());
    result.add(new app.binding4.BindingMapper());
    result.add(new app.modules.binding.mappers.deps.DependencyMapper3());
    result.add(new app.shared.binding.LayoutBinderMapper());
    result.add(new app.activity.tracker.LayoutDataBinderMapper());
    result.add(new app.main.feature.common.AppDataBinderMapper());
    result.add(new AdContainerHolder());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0 to 3.
    return BrIdNameMap.BR_ID_NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched against either layout, so this case throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 197));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KAD: {
          if(StringDecoder.decode(new byte[]{}, 214).equals(tag)) {
            return new ActivityTracker(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  LAYOUT_KRF: {
          if(ByteStringDecoder.decode(new byte[]{}, 133).equals(tag)) {
            return new app.main.feature.databinding.layout.KrfLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 152, new StringBuilder(), tag));
        }
      }
    }
    // Reached for layout ids that are not in layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    // Zero signals an unknown tag, which is the same miss value that getDataBinder checks for.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 101));
      }
    }
    return null;
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

    static {
      BR_ID_NAMES.put(0, ByteStringDecoder.decode(new byte[]{}, 20));
      BR_ID_NAMES.put(1, ByteStringDecoder.decode(new byte[]{}, 64));
      BR_ID_NAMES.put(2, ByteStringDecoder.decode(new byte[]{}, 114));
      BR_ID_NAMES.put(3, ByteStringDecoder.decode(new byte[]{}, 75));
    }

    private BrIdNameMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String,Integer> LAYOUT_IDS = new HashMap<String,Integer>(2);

    static {
      LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 159), R.layout.kad);
      LAYOUT_IDS.put(ByteStringDecoder.decode(new byte[]{}, 104), R.layout.krf);
    }

    private LayoutIdMap() {}
  }
}
