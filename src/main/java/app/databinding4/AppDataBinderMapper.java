/*
 * Connects five layout resources to their generated binding classes for Android data binding. A
 * static table turns a layout resource id into an index from 1 to 5. getDataBinder then uses that
 * index to choose a binding class, but only after checking the root view's tag against a decoded
 * expected string. getLayoutId works in the other direction, turning a tag string into a layout
 * resource through LayoutIdLookup, and convertBrIdToString reads variable names from BrIdLookup.
 * collectDependencies supplies the other mappers that are merged with this one.
 */
package app.databinding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.runtime.text.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.tracker.LayoutDataBinderMapper;
import app.databinding6.LayoutBinderMapper;
import app.ui.home.binding.CxcLayoutBinder;
import app.ui.home.binding.HomeBinding;
import app.ui.home.binding.Q4LayoutBinder;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for any id not put here, and both
   * getDataBinder overloads treat 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIdsByBrKey = new SparseIntArray(5);

  // Maps each layout resource to its internal binding index.
  static {
    layoutIdsByBrKey.put(R.layout.lyi, LAYOUT_ID_1);
    layoutIdsByBrKey.put(R.layout.qv_, LAYOUT_ID_2);
    layoutIdsByBrKey.put(R.layout.q4, LAYOUT_ID_3);
    layoutIdsByBrKey.put(R.layout.xh4, LAYOUT_ID_4);
    layoutIdsByBrKey.put(R.layout.cxc, LAYOUT_ID_5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven mappers are added, matching the initial capacity, with the base-adapters
    // DataBinderMapperImpl first.
    ArrayList<DataBinderMapper> mapperList = new ArrayList<DataBinderMapper>(11);
    mapperList.add(new DataBinderMapperImpl());
    mapperList.add(new app.ui.binding4.BindingMapper());
    mapperList.add(new app.di.core.AppDataBinderMapper());
    mapperList.add(new app.binding4.BindingMapper());
    mapperList.add(new app.binding.dependency.DependencyMapper3());
    mapperList.add(new app.binding.generated.LayoutBinderMapper());
    mapperList.add(new LayoutDataBinderMapper());
    mapperList.add(new LayoutBinderMapper());
    mapperList.add(new app.core.runtime.AppDataBinderMapper());
    mapperList.add(new app.databinding.mapper.LayoutBinderMapper());
    mapperList.add(new app.binding.generated.mapper.AppDataBinderMapper());
    return mapperList;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0 through 5, the only keys BrIdLookup
    // fills.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.q4 yields 3 and is handled by case LAYOUT_ID_3. A layout missing from
    // the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = layoutIdsByBrKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root view is required to confirm which layout was inflated, so a missing tag
      // raises a RuntimeException with a decoded message instead of returning null.
      if(tag == null) {
        String str = StringDecoder.decode(new byte[] { }, 103);
        throw new RuntimeException(str);
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // The tag must equal the decoded string exactly. Any other tag leads to an
          // IllegalArgumentException whose message is built by StringHelper from a decoded prefix,
          // the builder and the actual tag, and each later case follows the same pattern.
          if(app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 248).equals(tag)) {
            return new app.ui.home.binding.LyiLayoutBinder(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          String str = app.util2.StringHelper.appendDecodedObject(new byte[] { }, 43, builder, tag);
          throw new IllegalArgumentException(str);
        }
        case  LAYOUT_ID_2: {
          if(StringDecoder.decode(new byte[] { }, 219).equals(tag)) {
            return new app.ui.home.binding.QvLayoutBinder(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          String str = app.util2.StringHelper.appendDecodedObject(new byte[] { }, 62, builder, tag);
          throw new IllegalArgumentException(str);
        }
        case  LAYOUT_ID_3: {
          if(app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 104).equals(tag)) {
            return new Q4LayoutBinder(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          String str = app.util2.StringHelper.appendDecodedObjectAlt(new byte[] { }, 63, builder, tag);
          throw new IllegalArgumentException(str);
        }
        case  LAYOUT_ID_4: {
          if(app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 57).equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          String str = app.util2.StringHelper.appendDecodedObject(new byte[] { }, 154, builder, tag);
          throw new IllegalArgumentException(str);
        }
        case  LAYOUT_ID_5: {
          if(StringDecoder.decode(new byte[] { }, 84).equals(tag)) {
            return new CxcLayoutBinder(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          String str = app.util2.StringHelper.appendDecodedObject(new byte[] { }, 87, builder, tag);
          throw new IllegalArgumentException(str);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdsByBrKey, since every known index either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from LayoutIdLookup.
    if(tag == null) {
      return 0;
    }
    final Integer localizedLayoutId = LayoutIdLookup.layoutIdsByName.get(tag);
    return localizedLayoutId != null ? localizedLayoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload never creates a binding. It returns null when there are no views, when the
    // layout is unknown, or when the first view carries a tag, and it throws only when a known
    // layout's first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdsByBrKey.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() != null) {
      return null;
    }
    String str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 62);
    throw new RuntimeException(str);
  }

  /**
   * Names for binding variable ids 0 through 5. They are decoded once, when the class is first
   * loaded, and are then shared by every convertBrIdToString call.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      String str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 60);
      brIdNames.put(0, str);
      str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 30);
      brIdNames.put(1, str);
      str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 218);
      brIdNames.put(2, str);
      str = StringDecoder.decode(new byte[] { }, 137);
      brIdNames.put(3, str);
      str = StringDecoder.decode(new byte[] { }, 107);
      brIdNames.put(4, str);
      str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 236);
      brIdNames.put(5, str);
    }

    private BrIdLookup() {}
  }

  /**
   * The reverse of the resource-to-index table, mapping a tag string to a layout resource id for
   * getLayoutId. Its five entries cover the same five layouts as layoutIdsByBrKey, and a tag not
   * present here resolves to 0.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(5);

    static {
      String str = StringDecoder.decode(new byte[] { }, 20);
      layoutIdsByName.put(str, R.layout.lyi);
      str = app.common.text.codec.strings.StringDecoder.decode(new byte[] { }, 49);
      layoutIdsByName.put(str, R.layout.qv_);
      str = StringDecoder.decode(new byte[] { }, 107);
      layoutIdsByName.put(str, R.layout.q4);
      str = StringDecoder.decode(new byte[] { }, 227);
      layoutIdsByName.put(str, R.layout.xh4);
      str = StringDecoder.decode(new byte[] { }, 5);
      layoutIdsByName.put(str, R.layout.cxc);
    }

    private LayoutIdLookup() {}
  }
}
