/*
 * Maps two layout resources to their generated binding classes and answers the data binding
 * lookups by layout id, layout tag name and binding-resource id. A layout id is first turned into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match an
 * expected string before a binding is built, and any other layout yields null. The nested name
 * maps fill in static blocks when each class first loads, and collectDependencies lists the other
 * mappers to consult.
 */
package app.binding.layout;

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

import app.ui.binding.sections.ImageTextItemBinding;
import app.ui.binding.sections.RecyclerSectionBinding;
import app.util2.StringHelper;
import support.text.cipher.core.StringCipher;

public class LayoutBinderMapper extends DataBinderMapper {
  static final int LAYOUT_ITEMSECTIONRECYCLER = 1;

  static final int LAYOUT_ITEMIMAGETEXT = 2;

  /**
   * Keys are layout resource ids and values are the local constants above. SparseIntArray.get
   * returns 0 for an unknown id, so 0 is never used as a constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jde, LAYOUT_ITEMSECTIONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_n, LAYOUT_ITEMIMAGETEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.jde maps to 1, so a RecyclerSectionBinding is built only when the root tag
    // matches. An unlisted id gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout with no root tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 87));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSECTIONRECYCLER: {
          if(StringCipher.decode(new byte[]{}, 216).equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 46, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMIMAGETEXT: {
          if(StringCipher.decode(new byte[]{}, 166).equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 248, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Null or empty arrays and unknown layouts return null. For known layouts only the first
    // view's tag is checked, and null is returned after that check.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 ) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException(StringCipher.decode(new byte[]{}, 169));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Null and unknown tags both map to 0, the same not-found value the layout lookup uses.
    Integer tmpVal = LayoutNameMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in the map; only id 0 is put in below.
    String localVal = BrNameMap.brNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added, and callers see them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new app.feature.main.binding.FeatureBinderMapper());
    result.add(new app.binding.shared.SharedBinderMapper());
    result.add(new app.binding.timer.TimerBinderMapper());
    result.add(new app.binding.base.BaseBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new uikit.binding.BindingMapper());
    return result;
  }

  public static class BrNameMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, StringCipher.decode(new byte[]{}, 139));
    }
  }

  public static class LayoutNameMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 79), R.layout.jde);
      layoutIds.put(StringCipher.decode(new byte[]{}, 104), R.layout.m_n);
    }
  }
}
