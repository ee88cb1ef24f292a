/*
 * Resolves four item layouts to their generated binding classes for the data binding framework.
 * LAYOUT_IDS turns an R.layout id into a local case number from 1 to 4. getDataBinder(View) then
 * requires the root view's tag to equal the decoded string for that case and builds
 * ButtonLabelItemBinding, IconLabelItemBinding, IconListItemBinding or RecyclerItemBinding,
 * throwing if the tag is missing or different. LayoutIdHolder works the other way, from tag string
 * to layout id for getLayoutId. Layouts outside the table return null, and seven dependency
 * mappers are listed for the framework to consult.
 */
package app.binding.timer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonLabelItemBinding;
import app.ui.binding.IconLabelItemBinding;
import app.ui.binding.IconListItemBinding;
import app.ui.binding.RecyclerItemBinding;
import app.util2.StringHelper;
import app.support.text.codec.impl.TextDecoder;

import com.protect.strings.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimerBinderMapper extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get reports an unknown layout as 0, so 0 can
   * never be a real case.
   */
  private static final int LAYOUT_BUTTONLABELITEM = 1;

  private static final int LAYOUT_ICONLABELITEM = 2;

  private static final int LAYOUT_ICONLISTITEM = 3;

  private static final int LAYOUT_PJK = 4;

  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.f2v, LAYOUT_BUTTONLABELITEM);
    LAYOUT_IDS.put(R.layout.oc3, LAYOUT_ICONLABELITEM);
    LAYOUT_IDS.put(R.layout.qlu, LAYOUT_ICONLISTITEM);
    LAYOUT_IDS.put(R.layout.pjk, LAYOUT_PJK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.feature.common.Binding2Mapper());
    result.add(new app.feature.ui.GeneratedBinderMapper());
    result.add(new app.feature.timer.extra.TimerExtraBinderMapper());
    result.add(new app.feature.shared.SharedBinderMapper());
    result.add(new app.binding.profile.ProfileBinderMapper());
    result.add(new app.ui.binding4.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For example, layoutId R.layout.oc3 maps to 2 and enters the switch at LAYOUT_ICONLABELITEM.
    // An id absent from the table maps to 0, skips this block and returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag cannot be matched to a binding, so it fails
      // here instead of in the equals checks below.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 215));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONLABELITEM: {
          // Only an exact match between the decoded string and the view's tag builds the binding.
          // Any other tag object, including a non-String, falls through to the throw.
          if (TextDecoder.decode(new byte[]{}, 67).equals(tag)) {
            return new ButtonLabelItemBinding(component, view);
          }
          // The message is built by StringHelper from decoded text and the rejected tag.
          throw new IllegalArgumentException(StringHelper.appendDecodedObject(new byte[]{}, 90, new StringBuilder(), tag));
        }
        case  LAYOUT_ICONLABELITEM: {
          if (TextDecoder.decode(new byte[]{}, 155).equals(tag)) {
            return new IconLabelItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 73, new StringBuilder(), tag));
        }
        case  LAYOUT_ICONLISTITEM: {
          if (StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
            return new IconListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case  LAYOUT_PJK: {
          if (StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.appendDecodedObjectAlt(new byte[]{}, 130, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 250));
      }
      // No case handles multi-view layouts, so after the tag check every registered layout also
      // returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LAYOUT_ID_MAP both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = BrIdHolder.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  public static class LayoutIdHolder {
    /**
     * The reverse of LAYOUT_IDS: keyed by decoded tag strings, with the four R.layout ids as
     * values. The nested class is initialised on its first access from getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(4);

    static {
      LAYOUT_ID_MAP.put(StringDecoder.decode(new byte[]{}, 9), R.layout.f2v);
      LAYOUT_ID_MAP.put(TextDecoder.decode(new byte[]{}, 13), R.layout.oc3);
      LAYOUT_ID_MAP.put(TextDecoder.decode(new byte[]{}, 121), R.layout.qlu);
      LAYOUT_ID_MAP.put(TextDecoder.decode(new byte[]{}, 115), R.layout.pjk);
    }
  }

  public static class BrIdHolder {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 113));
    }
  }
}
