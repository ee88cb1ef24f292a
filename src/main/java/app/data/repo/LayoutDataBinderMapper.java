/*
 * Maps data binding layout resource ids and layout tag strings to generated binding classes for
 * this module, and lists the other modules' mappers for the data binding runtime to consult as
 * well. A view is bound by turning its layout id into a small case number through layoutIdToType,
 * checking the root view's tag against a decoded string and then building the matching
 * LayoutBindingNN. Two static nested tables answer the reverse questions: BrIdNameMap turns
 * binding variable ids into names and InnerLayoutIdLookup turns a tag string back into a layout
 * id. All three tables are filled once in static initializers and only read afterwards.
 */
package app.data.repo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.binding.core.CommonCoreBinderMapper;
import app.common.binding.page.CommonPageBinderMapper;
import app.common.binding.view.CommonViewBinderMapper;
import app.core.binding.BindingMapper;
import app.data.cache.CacheBinderMapper;
import app.data.local.LocalBinderMapper;
import app.data.model.ModelBinderMapper;
import app.data.remote.RemoteBinderMapper;
import app.data.repo.bindings.LayoutBinding01;
import app.data.repo.bindings.LayoutBinding02;
import app.data.repo.bindings.LayoutBinding03;
import app.data.repo.bindings.LayoutBinding04;
import app.data.repo.bindings.LayoutBinding05;
import app.data.repo.bindings.LayoutBinding06;
import app.data.repo.LayoutBinding07;
import app.data.repo.bindings.LayoutBinding08;
import app.data.repo.bindings.LayoutBinding09;
import app.data.repo.bindings.LayoutBinding10;
import app.data.repo.bindings.LayoutBinding11;
import app.data.repo.bindings.LayoutBinding12;
import app.data.repo.bindings.LayoutBinding13;
import app.data.repo.bindings.LayoutBinding14;
import app.data.repo.bindings.LayoutBinding15;
import app.data.repo.bindings.LayoutBinding16;
import app.data.repo.bindings.LayoutBinding17;
import app.data.repo.bindings.LayoutBinding18;
import app.data.repo.bindings.LayoutBinding19;
import app.data.source.SourceBinderMapper;
import app.shared.binding.extra.SharedExtraBinderMapper;
import app.shared.binding.main.SharedMainBinderMapper;
import app.ui.kit.binding.base.UiBaseBinderMapper;
import app.ui.kit.binding.dialog.UiDialogBinderMapper;
import app.ui.kit.binding.widget.UiWidgetBinderMapper;
import app.util.codec.strings.StringDecoder;
import app.util.text.StringBuilderUtils;

import com.q.bdo.StringDecoder2;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each overridden method either answers from the tables below or returns null or 0, which tells
 * the data binding runtime that this mapper does not know the layout or id.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Case numbers for the switch in getDataBinder, declared out of order but covering each value
   * from 1 to 19 exactly once; zero is left free because SparseIntArray.get returns 0 for a
   * missing key.
   */
  private static final int LAYOUT_TYPE_7 = 7;
  private static final int LAYOUT_TYPE_18 = 18;
  private static final int LAYOUT_TYPE_10 = 10;
  private static final int LAYOUT_TYPE_12 = 12;
  private static final int LAYOUT_TYPE_15 = 15;
  private static final int LAYOUT_TYPE_6 = 6;
  private static final int LAYOUT_TYPE_2 = 2;
  private static final int LAYOUT_TYPE_1 = 1;
  private static final int LAYOUT_TYPE_5 = 5;
  private static final int LAYOUT_TYPE_11 = 11;
  private static final int LAYOUT_TYPE_3 = 3;
  private static final int LAYOUT_TYPE_14 = 14;
  private static final int LAYOUT_TYPE_9 = 9;
  private static final int LAYOUT_TYPE_17 = 17;
  private static final int LAYOUT_TYPE_4 = 4;
  private static final int LAYOUT_TYPE_13 = 13;
  private static final int LAYOUT_TYPE_8 = 8;
  private static final int LAYOUT_TYPE_19 = 19;
  private static final int LAYOUT_TYPE_16 = 16;

  /**
   * Keyed by layout resource id, valued by the case number; sized for its 19 entries.
   */
  private static final SparseIntArray layoutIdToType = new SparseIntArray(19);

  static {
    // For example R.layout.gp_ maps to 1, so getDataBinder for that layout takes the LAYOUT_TYPE_1
    // branch and may build LayoutBinding01; the case number and binding class stay paired by their
    // shared number.
    layoutIdToType.put(R.layout.gp_, LAYOUT_TYPE_1);
    layoutIdToType.put(R.layout.rga, LAYOUT_TYPE_2);
    layoutIdToType.put(R.layout.vfs, LAYOUT_TYPE_3);
    layoutIdToType.put(R.layout.ev7, LAYOUT_TYPE_4);
    layoutIdToType.put(R.layout.w6w, LAYOUT_TYPE_5);
    layoutIdToType.put(R.layout.lvc, LAYOUT_TYPE_6);
    layoutIdToType.put(R.layout.j8r, LAYOUT_TYPE_7);
    layoutIdToType.put(R.layout.bv7, LAYOUT_TYPE_8);
    layoutIdToType.put(R.layout.wuj, LAYOUT_TYPE_9);
    layoutIdToType.put(R.layout.t61, LAYOUT_TYPE_10);
    layoutIdToType.put(R.layout.l08, LAYOUT_TYPE_11);
    layoutIdToType.put(R.layout.n69, LAYOUT_TYPE_12);
    layoutIdToType.put(R.layout.akg, LAYOUT_TYPE_13);
    layoutIdToType.put(R.layout.xv7, LAYOUT_TYPE_14);
    layoutIdToType.put(R.layout.oby, LAYOUT_TYPE_15);
    layoutIdToType.put(R.layout.uik, LAYOUT_TYPE_16);
    layoutIdToType.put(R.layout.al_, LAYOUT_TYPE_17);
    layoutIdToType.put(R.layout.t8x, LAYOUT_TYPE_18);
    layoutIdToType.put(R.layout.w5_, LAYOUT_TYPE_19);
  }

  /**
   * Builds a new list of fresh mapper instances on every call, so the runtime can also ask the
   * framework's base mapper and the other modules' mappers about layouts and ids this class does
   * not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new UiBaseBinderMapper());
    result.add(new UiWidgetBinderMapper());
    result.add(new UiDialogBinderMapper());
    result.add(new SharedMainBinderMapper());
    result.add(new SharedExtraBinderMapper());
    result.add(new ModelBinderMapper());
    result.add(new SourceBinderMapper());
    result.add(new CacheBinderMapper());
    result.add(new RemoteBinderMapper());
    result.add(new LocalBinderMapper());
    result.add(new CommonCoreBinderMapper());
    result.add(new CommonViewBinderMapper());
    result.add(new CommonPageBinderMapper());
    return result;
  }

  /**
   * Gives the name for a binding variable id from BrIdNameMap; SparseArray.get yields null for an
   * id other than 0 to 5.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameMap.brIdToName.get(id);
  }

  /**
   * Single-root variant: the layout id picks a case, the root view's tag must equal the decoded
   * string for that case and only then is the binding constructed with the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table come back as 0, which fails the positive test below and falls through
    // to the final null.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading the tag happens only for known layouts, so a null view passed with an unknown id
      // is never dereferenced.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to any binding, so this is
      // treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder2.decode(
            new byte[] {}, 116));
      }
      // The table only holds the values 1 to 19, so every positive result lands in one of the
      // cases below.
      switch(localizedLayoutId) {
        // Every case follows the same shape: equals is called on the decoded string with the tag
        // as argument, so a tag of another type simply fails the check and leads to the exception.
        case  LAYOUT_TYPE_1: {
          if (StringDecoder2.decode(new byte[] {}, 218).equals(tag)) {
            return new LayoutBinding01(component, view);
                        }
          // The message is built from a decoded prefix with the mismatched tag appended, so the
          // failure shows which tag was found.
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 245, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_2: {
          if (StringDecoder.decode(new byte[] {}, 163).equals(tag)) {
            return new LayoutBinding02(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 118, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_3: {
          if (StringDecoder.decode(new byte[] {}, 66).equals(tag)) {
            return new LayoutBinding03(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 197, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_4: {
          if (StringDecoder2.decode(new byte[] {}, 168).equals(tag)) {
            return new LayoutBinding04(component, view);
                        }
          // Uses the Alt helper to build the message; the arguments and the pattern are otherwise
          // the same as the non-Alt cases.
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 64, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_5: {
          if (StringDecoder.decode(new byte[] {}, 142).equals(tag)) {
            return new LayoutBinding05(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 150, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_6: {
          if (StringDecoder.decode(new byte[] {}, 3).equals(tag)) {
            return new LayoutBinding06(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 235, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_7: {
          if (StringDecoder2.decode(new byte[] {}, 180).equals(tag)) {
            return new LayoutBinding07(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 137, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_8: {
          if (StringDecoder.decode(new byte[] {}, 90).equals(tag)) {
            return new LayoutBinding08(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 20, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_9: {
          if (StringDecoder2.decode(new byte[] {}, 157).equals(tag)) {
            return new LayoutBinding09(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 4, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_10: {
          if (StringDecoder.decode(new byte[] {}, 21).equals(tag)) {
            return new LayoutBinding10(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 134, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_11: {
          if (StringDecoder2.decode(new byte[] {}, 166).equals(tag)) {
            return new LayoutBinding11(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 207, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_12: {
          if (StringDecoder.decode(new byte[] {}, 71).equals(tag)) {
            return new LayoutBinding12(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 151, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_13: {
          if (StringDecoder.decode(new byte[] {}, 133).equals(tag)) {
            return new LayoutBinding13(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 96, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_14: {
          if (StringDecoder.decode(new byte[] {}, 82).equals(tag)) {
            return new LayoutBinding14(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 232, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_15: {
          if (StringDecoder2.decode(new byte[] {}, 201).equals(tag)) {
            return new LayoutBinding15(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObject(
                      new byte[] {}, 186, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_16: {
          if (StringDecoder2.decode(new byte[] {}, 70).equals(tag)) {
            return new LayoutBinding16(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 118, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_17: {
          if (StringDecoder.decode(new byte[] {}, 74).equals(tag)) {
            return new LayoutBinding17(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 205, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_18: {
          if (StringDecoder.decode(new byte[] {}, 222).equals(tag)) {
            return new LayoutBinding18(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 97, new StringBuilder(), tag));
        }
        case  LAYOUT_TYPE_19: {
          if (StringDecoder2.decode(new byte[] {}, 213).equals(tag)) {
            return new LayoutBinding19(component, view);
                        }
          throw new IllegalArgumentException(
              StringBuilderUtils.StringHelper.appendDecodedObjectAlt(
                      new byte[] {}, 205, new StringBuilder(), tag));
        }
        // Kept for completeness of the switch; with the current table no positive case number
        // reaches it.
        default: {
          return null;
        }
      }
    }
    // Reached for any layout id absent from layoutIdToType.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id, returning 0 both for a null tag
   * and for a tag missing from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a missing key yields null, which is turned into 0 here
    // instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0:tmpVal;
  }

  /**
   * Multi-root variant for layouts with several root views; only the first view's tag is
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    int localizedLayoutId = layoutIdToType.get(layoutId);
    // The null and empty checks come first so view[0] is only read when it exists; an unknown
    // layout id skips the block entirely.
    if(view != null && view.length != 0 && localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first root view throws, as in the single-view overload.
        throw new RuntimeException(StringDecoder.decode(
            new byte[] {}, 133));
      }
    }
    // This is the only return statement, so this overload never builds a binding and gives null
    // whenever it does not throw.
    return null;
  }

  /**
   * Holds the id-to-name table behind convertBrIdToString; the private constructor keeps it a
   * static holder only.
   */
  public static class BrIdNameMap {
    /**
     * Sized for its six entries, keyed 0 to 5 in order.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);

    static {
      // Each name is produced by a decoder call once, when the class is first loaded, and is then
      // shared by all lookups.
      brIdToName.put(0, StringDecoder.decode(
              new byte[] {}, 245));
      brIdToName.put(1, StringDecoder.decode(
              new byte[] {}, 65));
      brIdToName.put(2, StringDecoder.decode(
              new byte[] {}, 186));
      brIdToName.put(3, StringDecoder.decode(
              new byte[] {}, 246));
      brIdToName.put(4, StringDecoder2.decode(
              new byte[] {}, 136));
      brIdToName.put(5, StringDecoder2.decode(
              new byte[] {}, 168));
    }

    private BrIdNameMap() {}
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId; like BrIdNameMap, it is filled once and
   * never changed afterwards.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 19 matches the number of entries added below, one for each layout in
     * layoutIdToType.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the string returned by a decoder call, and each value is a layout id that also
      // appears in layoutIdToType, so a layout found by tag here can also be bound by
      // getDataBinder.
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 52), R.layout.gp_);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 219), R.layout.rga);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 159), R.layout.vfs);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 166), R.layout.ev7);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 141), R.layout.w6w);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 29), R.layout.lvc);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 228), R.layout.j8r);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 9), R.layout.bv7);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 199), R.layout.wuj);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 251), R.layout.t61);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 186), R.layout.l08);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 52), R.layout.n69);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 152), R.layout.akg);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 32), R.layout.xv7);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 138), R.layout.oby);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 163), R.layout.uik);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 105), R.layout.al_);
      sKeys.put(StringDecoder2.decode(
              new byte[] {}, 107), R.layout.t8x);
      sKeys.put(StringDecoder.decode(
              new byte[] {}, 70), R.layout.w5_);
    }

    /**
     * Private so the class serves only as a holder for the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
