/*
 * Resolves binding classes for this module's two item layouts and lists the other mappers to
 * consult. getDataBinder turns a layout resource into a local constant, checks the root view's tag
 * against an expected decoded string and builds a LinearItemBinding or ConstraintItemBinding.
 * getLayoutId and convertBrIdToString answer reverse lookups from the two nested static tables.
 */
package app.databinding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ConstraintItemBinding;
import app.databinding.layout.LinearItemBinding;
import app.text.codec.util.TextDecoder;
import app.util2.StringHelper;

import com.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which the
   * > 0 checks read as a layout not handled here.
   */
  private static final int LAYOUT_LINEARITEMBINDING = 1;

  private static final int LAYOUT_CONSTRAINTITEMBINDING = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsaria.android.R.layout.y2e, LAYOUT_LINEARITEMBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsaria.android.R.layout.sx5, LAYOUT_CONSTRAINTITEMBINDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 251));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LINEARITEMBINDING: {
          // The tag must equal the expected string exactly; any other tag is rejected with the tag
          // appended to the message.
          if(StringDecoder.decode(new byte[]{}, 124).equals(tag)) {
            return new LinearItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 200, new StringBuilder(), tag));
        }
        case  LAYOUT_CONSTRAINTITEMBINDING: {
          if(StringDecoder.decode(new byte[]{}, 125).equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 16, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 48));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id other than the single key 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added, and callers receive them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.base.ModuleBinderMapper());
    result.add(new app.databinding.common.ModuleBinderMapper());
    result.add(new app.databinding.shared.ModuleBinderMapper());
    result.add(new app.databinding.widget.ModuleBinderMapper());
    result.add(new app.ui.binding.ModuleBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, TextDecoder.decode(new byte[]{}, 110));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Sized for its two entries; the keys come from TextDecoder at class initialization and each
     * maps to one layout resource.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(TextDecoder.decode(new byte[]{}, 107), com.ralsaria.android.R.layout.y2e);
      sKeys.put(TextDecoder.decode(new byte[]{}, 45), com.ralsaria.android.R.layout.sx5);
    }
  }
}
