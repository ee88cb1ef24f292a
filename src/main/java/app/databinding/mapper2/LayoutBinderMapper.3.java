package app.databinding.mapper2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.text.StringDecoder;
import app.util.message.format.builder.MessageFormatter;
import app.util.text.decode.table.StringTable;
import app.databinding.mapper2.binding6.Binding36;
import app.databinding.mapper2.binding6.Binding33;
import app.databinding.mapper2.binding6.Binding19;
import app.databinding.mapper2.binding6.Binding26;
import app.databinding.mapper2.binding6.Binding12;
import app.databinding.mapper2.binding6.Binding49;
import app.databinding.mapper2.binding6.Binding37;
import app.databinding.mapper2.binding6.Binding44;
import app.databinding.mapper2.binding6.Binding41;
import app.databinding.mapper2.binding6.ApiMessage;
import app.databinding.mapper2.binding6.Binding18;
import app.databinding.mapper2.binding6.Binding13;
import app.databinding.mapper2.binding6.Binding46;
import app.databinding.mapper2.binding6.Binding29;
import app.databinding.mapper2.binding6.Binding38;
import app.databinding.mapper2.binding6.Binding50;
import app.databinding.mapper2.binding6.Binding17;
import app.ui.binding6.FragmentBinder;
import app.databinding.mapper2.binding6.Binding39;
import app.databinding.mapper2.binding6.Binding32;
import app.ui.binding6.DetailBindingImpl;
import app.databinding.mapper2.binding6.Binding35;
import app.databinding.mapper2.binding6.LocationRepository;
import app.databinding.mapper2.binding6.Binding42;
import app.databinding.mapper2.binding6.Binding16;
import app.databinding.mapper2.binding6.AnimationProvider;
import app.databinding.mapper2.binding6.Binding45;
import app.databinding.mapper2.binding6.Binding21;
import app.databinding.mapper2.binding6.Binding20;
import app.databinding.mapper2.binding6.Binding28;
import app.databinding.mapper2.binding6.Analytics;
import app.databinding.mapper2.binding6.Binding25;
import app.databinding.mapper2.binding6.Binding27;
import app.databinding.mapper2.binding6.Binding30;
import app.databinding.mapper2.binding6.Binding23;
import app.databinding.mapper2.binding6.FeatureFlags;
import app.databinding.mapper2.binding6.Binding47;
import app.ui.binding6.ItemBinder;
import app.databinding.mapper2.binding6.Binding43;
import app.ui.binding6.DialogBinder;
import app.ui.binding6.ViewHolderBinder;
import app.databinding.mapper2.binding6.Binding15;
import app.databinding.mapper2.binding6.Binding34;
import app.databinding.mapper2.binding6.Binding48;
import app.databinding.mapper2.binding6.AdMetadata;
import app.databinding.mapper2.binding6.Binding40;
import app.databinding.mapper2.binding6.RecordJsonStore;
import app.databinding.mapper2.binding6.Binding22;
import app.databinding.mapper2.binding6.Binding31;
import app.databinding.mapper2.binding6.Binding1;

public class LayoutBinderMapper extends DataBinderMapper {

  private static final int layoutCode94 = 94;

  private static final int layoutCode85 = 85;

  private static final int layoutCode42 = 42;

  private static final int layoutCode67 = 67;

  private static final int layoutCode25 = 25;

  private static final int layoutCode97 = 97;

  private static final int layoutCode40 = 40;

  private static final int layoutCode29 = 29;

  private static final int layoutCode74 = 74;

  private static final int layoutCode100 = 100;

  private static final int layoutCode38 = 38;

  private static final int layoutCode83 = 83;

  private static final int layoutCode91 = 91;

  private static final int layoutCode54 = 54;

  private static final int layoutCode36 = 36;

  private static final int layoutCode21 = 21;

  private static final int layoutCode46 = 46;

  private static final int layoutCode44 = 44;

  private static final int layoutCode70 = 70;

  private static final int layoutCode59 = 59;

  private static final int layoutCode62 = 62;

  private static final int layoutCode76 = 76;

  private static final int layoutCode51 = 51;

  private static final int layoutCode31 = 31;

  private static final int layoutCode23 = 23;

  private static final int layoutCode33 = 33;

  private static final int layoutCode89 = 89;

  private static final int layoutCode19 = 19;

  private static final int layoutCode48 = 48;

  private static final int layoutCode78 = 78;

  // Creates the binding for a layout code once the view's tag matches the expected layout tag.
  private final ViewDataBinding createBindingForLayout(
      DataBindingComponent component, View view, int layoutCode, Object tag) {
    switch (layoutCode) {
      case 1: {
        if (!StringTable.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 175, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding1(component, view);
      }
      case 2: {
        if (!StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 77, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ItemBinder(component, view);
      }
      case 3: {
        if (!StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 196, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new DetailBindingImpl(component, view);
      }
      case 4: {
        if (!StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 222, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new AdMetadata(component, view);
      }
      case 5: {
        if (!StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 24, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ApiMessage(component, view);
      }
      case 6: {
        if (!StringTable.decode(new byte[]{}, 84).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 222, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentBinder(component, view);
      }
      case 7: {
        if (!StringTable.decode(new byte[]{}, 148).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 156, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Analytics(component, view);
      }
      case 8: {
        if (!StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 121, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new FeatureFlags(component, view);
      }
      case 9: {
        if (!StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 23, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new RecordJsonStore(component, view);
      }
      case 10: {
        if (!StringTable.decode(new byte[]{}, 91).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 232, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new AnimationProvider(component, view);
      }
      case 11: {
        if (!StringTable.decode(new byte[]{}, 54).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 100, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ViewHolderBinder(component, view);
      }
      case 12: {
        if (!StringDecoder.decode(new byte[]{}, 121).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 52, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding12(component, view);
      }
      case 13: {
        if (!StringTable.decode(new byte[]{}, 53).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 69, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding13(component, view);
      }
      case 14: {
        if (!StringTable.decode(new byte[]{}, 172).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 123, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogBinder(component, view);
      }
      case 15: {
        if (!StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 9, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding15(component, view);
      }
      case 16: {
        if (!StringTable.decode(new byte[]{}, 2).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 17, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding16(component, view);
      }
      case 17: {
        if (!StringTable.decode(new byte[]{}, 41).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 131, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding17(component, view);
      }
      case 18: {
        if (!StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 174, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding18(component, view);
      }
      case 19: {
        if (!StringDecoder.decode(new byte[]{}, 26).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 27, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding19(component, view);
      }
      case 20: {
        if (!StringTable.decode(new byte[]{}, 158).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 164, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding20(component, view);
      }
      case 21: {
        if (!StringTable.decode(new byte[]{}, 166).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 92, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding21(component, view);
      }
      case 22: {
        if (!StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 125, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding22(component, view);
      }
      case 23: {
        if (!StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 240, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding23(component, view);
      }
      case 24: {
        if (!StringTable.decode(new byte[]{}, 36).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 198, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new LocationRepository(component, view);
      }
      case 25: {
        if (!StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 199, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding25(component, view);
      }
      case 26: {
        if (!StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding26(component, view);
      }
      case 27: {
        if (!StringTable.decode(new byte[]{}, 214).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 131, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding27(component, view);
      }
      case 28: {
        if (!StringTable.decode(new byte[]{}, 32).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 22, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding28(component, view);
      }
      case 29: {
        if (!StringTable.decode(new byte[]{}, 3).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 106, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding29(component, view);
      }
      case 30: {
        if (!StringTable.decode(new byte[]{}, 100).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 58, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding30(component, view);
      }
      case 31: {
        if (!StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 102, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding31(component, view);
      }
      case 32: {
        if (!StringTable.decode(new byte[]{}, 128).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 116, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding32(component, view);
      }
      case 33: {
        if (!StringTable.decode(new byte[]{}, 30).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 198, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding33(component, view);
      }
      case 34: {
        if (!StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 216, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding34(component, view);
      }
      case 35: {
        if (!StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 150, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding35(component, view);
      }
      case 36: {
        if (!StringDecoder.decode(new byte[]{}, 138).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 13, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding36(component, view);
      }
      case 37: {
        if (!StringTable.decode(new byte[]{}, 194).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 234, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding37(component, view);
      }
      case 38: {
        if (!StringTable.decode(new byte[]{}, 26).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 49, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding38(component, view);
      }
      case 39: {
        if (!StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 134, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding39(component, view);
      }
      case 40: {
        if (!StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 66, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding40(component, view);
      }
      case 41: {
        if (!StringTable.decode(new byte[]{}, 130).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 172, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding41(component, view);
      }
      case 42: {
        if (!StringTable.decode(new byte[]{}, 41).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 2, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding42(component, view);
      }
      case 43: {
        if (!StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding43(component, view);
      }
      case 44: {
        if (!StringTable.decode(new byte[]{}, 77).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 112, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding44(component, view);
      }
      case 45: {
        if (!StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 33, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding45(component, view);
      }
      case 46: {
        if (!StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 56, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding46(component, view);
      }
      case 47: {
        if (!StringTable.decode(new byte[]{}, 38).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding47(component, view);
      }
      case 48: {
        if (!StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 182, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding48(component, view);
      }
      case 49: {
        if (!StringTable.decode(new byte[]{}, 245).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 226, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding49(component, view);
      }
      case 50: {
        if (!StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = MessageFormatter.appendDecodedObject(new byte[]{}, 235, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding50(component, view);
      }
      default:
        return null;
    }
  }
}
