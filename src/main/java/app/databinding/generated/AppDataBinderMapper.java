/*
 * Maps layout resource ids and view tags to binding classes for three layouts, and lists four
 * other mappers for everything else. getDataBinder turns a layout id into a local constant through
 * layoutIds, checks the root view's tag against a decoded string for that layout, and builds the
 * matching binding. It throws when the tag is missing or differs. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two nested tables filled once in static
 * initializers.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.BindingMapper;
import app.databinding.generated.layout.ConstraintImageBinding;
import app.databinding.generated.layout.FrameLayoutBinding;
import app.databinding.generated.layout.WebViewBinding;
import app.binding.profile.ProfileBinderMapper;
import app.util.codec.strings.decoder.StringDecoder;
import app.util2.StringHelper;

import com.strings.runtime.StringDecoder2;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean "not this mapper's layout".
   */
  private static final int LAYOUT_FRAME = 1;

  private static final int LAYOUT_WEB = 2;

  private static final int LAYOUT_CONSTRAINTIMAGE = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.ka1, LAYOUT_FRAME);
    layoutIds.put(R.layout.c3v, LAYOUT_WEB);
    layoutIds.put(R.layout.hnp, LAYOUT_CONSTRAINTIMAGE);
  }

  /**
   * Returns four further mappers, which the data binding runtime also consults for layouts and ids
   * this one does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new ProfileBinderMapper());
    result.add(new app.ui.binding4.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered id yields 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 211));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAME: {
          // The tag must equal the decoded string exactly; any other tag ends in an
          // IllegalArgumentException whose message includes that tag.
          if(StringDecoder.decode(new byte[]{}, 17).equals(tag)) {
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 133, new StringBuilder(), tag));
        }
        case  LAYOUT_WEB: {
          if(StringDecoder2.decode(new byte[]{}, 203).equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 139, new StringBuilder(), tag));
        }
        case  LAYOUT_CONSTRAINTIMAGE: {
          if(StringDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new ConstraintImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 73, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 243));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0, the same "unknown" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder2.decode(new byte[]{}, 144));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps three decoded tag strings to the same three layout resources that layoutIds registers.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringDecoder2.decode(new byte[]{}, 180), R.layout.ka1);
      sKeys.put(StringDecoder.decode(new byte[]{}, 188), R.layout.c3v);
      sKeys.put(StringDecoder.decode(new byte[]{}, 73), R.layout.hnp);
    }
  }
}
