package app.databinding.mapper2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.codec.strings.StringCipher;
import app.common.text.format.MessageFormatter;
import app.databinding.mapper2.layouts.Binding52;
import app.databinding.mapper2.layouts.Binding53;
import app.databinding.mapper2.layouts.Binding54;
import app.databinding.mapper2.layouts.Binding55;
import app.databinding.mapper2.layouts.Binding56;
import app.databinding.mapper2.layouts.Binding57;
import app.databinding.mapper2.layouts.Binding58;
import app.databinding.mapper2.layouts.Binding59;
import app.databinding.mapper2.layouts.Binding60;
import app.databinding.mapper2.layouts.Binding61;
import app.databinding.mapper2.layouts.Binding62;
import app.databinding.mapper2.layouts.Binding63;
import app.databinding.mapper2.layouts.Binding64;
import app.databinding.mapper2.layouts.Binding65;
import app.databinding.mapper2.layouts.Binding66;
import app.databinding.mapper2.layouts.Binding67;
import app.databinding.mapper2.layouts.Binding68;
import app.databinding.mapper2.layouts.Binding69;
import app.ui.binding6.ConstraintListBinding;
import app.databinding.mapper2.layouts.Binding71;
import app.databinding.mapper2.layouts.Binding72;
import app.databinding.mapper2.layouts.Binding73;
import app.databinding.mapper2.layouts.Binding74;
import app.databinding.mapper2.layouts.Binding75;
import app.databinding.mapper2.layouts.Binding76;
import app.databinding.mapper2.layouts.Binding77;
import app.databinding.mapper2.layouts.Binding78;
import app.ui.binding6.LinearListBinding;
import app.databinding.mapper2.layouts.Binding80;
import app.databinding.mapper2.layouts.Binding81;
import app.databinding.mapper2.layouts.Binding82;
import app.databinding.mapper2.layouts.Binding83;
import app.databinding.mapper2.layouts.Binding84;
import app.databinding.mapper2.layouts.Binding85;
import app.databinding.mapper2.layouts.Binding86;
import app.databinding.mapper2.layouts.Binding87;
import app.databinding.mapper2.layouts.Binding88;
import app.databinding.mapper2.layouts.Binding89;
import app.databinding.mapper2.layouts.Binding90;
import app.databinding.mapper2.layouts.Binding91;
import app.databinding.mapper2.layouts.Binding92;
import app.databinding.mapper2.layouts.Binding93;
import app.ui.binding6.SingleTextBindingImpl;
import app.databinding.mapper2.layouts.Binding95;
import app.databinding.mapper2.layouts.Binding96;
import app.databinding.mapper2.layouts.Binding97;
import app.databinding.mapper2.layouts.Binding98;
import app.databinding.mapper2.layouts.Binding99;
import app.databinding.mapper2.layouts.Binding100;
import app.databinding.mapper2.layouts.Binding51;
import com.q.bdo.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_GROUP_D=3;
  private static final int VIEW_TYPE_FOUR=4;

  private static final int LAYOUT_GROUP_C=5;

  private static final int VIEW_TYPE_SIXTY_TWO=62;

  private static final int VIEW_TYPE_SIXTY_THREE=63;

  // Creates the binding for layout ids 51 to 100; a view whose tag does not match is rejected
  private final ViewDataBinding createBinding(DataBindingComponent component,
	  View view, int layoutId, Object tag) {
	switch (layoutId) {
	  case 51:
		if ((StringDecoder.decode(new byte[] {},210)).equals(tag)) {
		  return new Binding51(component, view);
		}
		StringBuilder sb52 = new StringBuilder();
		String msg52 = MessageFormatter.buildMessage(new byte[] {}, 168, sb52, tag);
		throw new IllegalArgumentException(msg52);
	  case 52:
		if ((StringCipher.decode(new byte[] {},190)).equals(tag)) {
		  return new Binding52(component, view);
		}
		StringBuilder sb53 = new StringBuilder();
		String msg53 = MessageFormatter.buildMessage(new byte[] {}, 248, sb53, tag);
		throw new IllegalArgumentException(msg53);
	  case 53:
		if ((StringCipher.decode(new byte[] {},198)).equals(tag)) {
		  return new Binding53(component, view);
		}
		StringBuilder sb54 = new StringBuilder();
		String msg54 = MessageFormatter.formatMessage(new byte[] {}, 206, sb54, tag);
		throw new IllegalArgumentException(msg54);
	  case 54:
		if ((StringCipher.decode(new byte[] {},246)).equals(tag)) {
		  return new Binding54(component, view);
		}
		StringBuilder sb55 = new StringBuilder();
		String msg55 = MessageFormatter.formatMessage(new byte[] {}, 251, sb55, tag);
		throw new IllegalArgumentException(msg55);
	  case 55:
		if ((StringCipher.decode(new byte[] {},42)).equals(tag)) {
		  return new Binding55(component, view);
		}
		StringBuilder sb56 = new StringBuilder();
		String msg56 = MessageFormatter.formatMessage(new byte[] {}, 93, sb56, tag);
		throw new IllegalArgumentException(msg56);
	  case 56:
		if ((StringCipher.decode(new byte[] {},23)).equals(tag)) {
		  return new Binding56(component, view);
		}
		StringBuilder sb57 = new StringBuilder();
		String msg57 = MessageFormatter.buildMessage(new byte[] {}, 170, sb57, tag);
		throw new IllegalArgumentException(msg57);
	  case 57:
		if ((StringCipher.decode(new byte[] {},209)).equals(tag)) {
		  return new Binding57(component, view);
		}
		StringBuilder sb58 = new StringBuilder();
		String msg58 = MessageFormatter.buildMessage(new byte[] {}, 221, sb58, tag);
		throw new IllegalArgumentException(msg58);
	  case 58:
		if ((StringCipher.decode(new byte[] {},21)).equals(tag)) {
		  return new Binding58(component, view);
		}
		StringBuilder sb59 = new StringBuilder();
		String msg59 = MessageFormatter.formatMessage(new byte[] {}, 64, sb59, tag);
		throw new IllegalArgumentException(msg59);
	  case 59:
		if ((StringDecoder.decode(new byte[] {},141)).equals(tag)) {
		  return new Binding59(component, view);
		}
		StringBuilder sb60 = new StringBuilder();
		String msg60 = MessageFormatter.formatMessage(new byte[] {}, 244, sb60, tag);
		throw new IllegalArgumentException(msg60);
	  case 60:
		if ((StringCipher.decode(new byte[] {},90)).equals(tag)) {
		  return new Binding60(component, view);
		}
		StringBuilder sb61 = new StringBuilder();
		String msg61 = MessageFormatter.formatMessage(new byte[] {}, 233, sb61, tag);
		throw new IllegalArgumentException(msg61);
	  case 61:
		if ((StringDecoder.decode(new byte[] {},242)).equals(tag)) {
		  return new Binding61(component, view);
		}
		StringBuilder sb62 = new StringBuilder();
		String msg62 = MessageFormatter.buildMessage(new byte[] {}, 234, sb62, tag);
		throw new IllegalArgumentException(msg62);
	  case VIEW_TYPE_SIXTY_TWO:
		if ((StringCipher.decode(new byte[] {},191)).equals(tag)) {
		  return new Binding62(component, view);
		}
		StringBuilder sb63 = new StringBuilder();
		String msg63 = MessageFormatter.formatMessage(new byte[] {}, 90, sb63, tag);
		throw new IllegalArgumentException(msg63);
	  case VIEW_TYPE_SIXTY_THREE:
		if ((StringCipher.decode(new byte[] {},174)).equals(tag)) {
		  return new Binding63(component, view);
		}
		StringBuilder sb64 = new StringBuilder();
		String msg64 = MessageFormatter.formatMessage(new byte[] {}, 104, sb64, tag);
		throw new IllegalArgumentException(msg64);
	  case 64:
		if ((StringDecoder.decode(new byte[] {},147)).equals(tag)) {
		  return new Binding64(component, view);
		}
		StringBuilder sb65 = new StringBuilder();
		String msg65 = MessageFormatter.formatMessage(new byte[] {}, 124, sb65, tag);
		throw new IllegalArgumentException(msg65);
	  case 65:
		if ((StringDecoder.decode(new byte[] {},43)).equals(tag)) {
		  return new Binding65(component, view);
		}
		StringBuilder sb66 = new StringBuilder();
		String msg66 = MessageFormatter.formatMessage(new byte[] {}, 166, sb66, tag);
		throw new IllegalArgumentException(msg66);
	  case 66:
		if ((StringCipher.decode(new byte[] {},137)).equals(tag)) {
		  return new Binding66(component, view);
		}
		StringBuilder sb67 = new StringBuilder();
		String msg67 = MessageFormatter.formatMessage(new byte[] {}, 184, sb67, tag);
		throw new IllegalArgumentException(msg67);
	  case 67:
		if ((StringCipher.decode(new byte[] {},243)).equals(tag)) {
		  return new Binding67(component, view);
		}
		StringBuilder sb68 = new StringBuilder();
		String msg68 = MessageFormatter.buildMessage(new byte[] {}, 164, sb68, tag);
		throw new IllegalArgumentException(msg68);
	  case 68:
		if ((StringCipher.decode(new byte[] {},134)).equals(tag)) {
		  return new Binding68(component, view);
		}
		StringBuilder sb69 = new StringBuilder();
		String msg69 = MessageFormatter.buildMessage(new byte[] {}, 175, sb69, tag);
		throw new IllegalArgumentException(msg69);
	  case 69:
		if ((StringCipher.decode(new byte[] {},42)).equals(tag)) {
		  return new Binding69(component, view);
		}
		StringBuilder sb70 = new StringBuilder();
		String msg70 = MessageFormatter.formatMessage(new byte[] {}, 32, sb70, tag);
		throw new IllegalArgumentException(msg70);
	  case 70:
		if ((StringDecoder.decode(new byte[] {},119)).equals(tag)) {
		  return new ConstraintListBinding(component, view);
		}
		StringBuilder sb71 = new StringBuilder();
		String msg71 = MessageFormatter.buildMessage(new byte[] {}, 166, sb71, tag);
		throw new IllegalArgumentException(msg71);
	  case 71:
		if ((StringCipher.decode(new byte[] {},147)).equals(tag)) {
		  return new Binding71(component, view);
		}
		StringBuilder sb72 = new StringBuilder();
		String msg72 = MessageFormatter.buildMessage(new byte[] {}, 93, sb72, tag);
		throw new IllegalArgumentException(msg72);
	  case 72:
		if ((StringCipher.decode(new byte[] {},125)).equals(tag)) {
		  return new Binding72(component, view);
		}
		StringBuilder sb73 = new StringBuilder();
		String msg73 = MessageFormatter.formatMessage(new byte[] {}, 209, sb73, tag);
		throw new IllegalArgumentException(msg73);
	  case 73:
		if ((StringCipher.decode(new byte[] {},243)).equals(tag)) {
		  return new Binding73(component, view);
		}
		StringBuilder sb74 = new StringBuilder();
		String msg74 = MessageFormatter.formatMessage(new byte[] {}, 240, sb74, tag);
		throw new IllegalArgumentException(msg74);
	  case 74:
		if ((StringCipher.decode(new byte[] {},27)).equals(tag)) {
		  return new Binding74(component, view);
		}
		StringBuilder sb75 = new StringBuilder();
		String msg75 = MessageFormatter.formatMessage(new byte[] {}, 77, sb75, tag);
		throw new IllegalArgumentException(msg75);
	  case 75:
		if ((StringCipher.decode(new byte[] {},154)).equals(tag)) {
		  return new Binding75(component, view);
		}
		StringBuilder sb76 = new StringBuilder();
		String msg76 = MessageFormatter.buildMessage(new byte[] {}, 174, sb76, tag);
		throw new IllegalArgumentException(msg76);
	  case 76:
		if ((StringCipher.decode(new byte[] {},83)).equals(tag)) {
		  return new Binding76(component, view);
		}
		StringBuilder sb77 = new StringBuilder();
		String msg77 = MessageFormatter.formatMessage(new byte[] {}, 62, sb77, tag);
		throw new IllegalArgumentException(msg77);
	  case 77:
		if ((StringCipher.decode(new byte[] {},181)).equals(tag)) {
		  return new Binding77(component, view);
		}
		StringBuilder sb78 = new StringBuilder();
		String msg78 = MessageFormatter.buildMessage(new byte[] {}, 92, sb78, tag);
		throw new IllegalArgumentException(msg78);
	  case 78:
		if ((StringCipher.decode(new byte[] {},69)).equals(tag)) {
		  return new Binding78(component, view);
		}
		StringBuilder sb79 = new StringBuilder();
		String msg79 = MessageFormatter.formatMessage(new byte[] {}, 147, sb79, tag);
		throw new IllegalArgumentException(msg79);
	  case 79:
		if ((StringCipher.decode(new byte[] {},161)).equals(tag)) {
		  return new LinearListBinding(component, view);
		}
		StringBuilder sb80 = new StringBuilder();
		String msg80 = MessageFormatter.formatMessage(new byte[] {}, 99, sb80, tag);
		throw new IllegalArgumentException(msg80);
	  case 80:
		if ((StringDecoder.decode(new byte[] {},185)).equals(tag)) {
		  return new Binding80(component, view);
		}
		StringBuilder sb81 = new StringBuilder();
		String msg81 = MessageFormatter.buildMessage(new byte[] {}, 88, sb81, tag);
		throw new IllegalArgumentException(msg81);
	  case 81:
		if ((StringDecoder.decode(new byte[] {},154)).equals(tag)) {
		  return new Binding81(component, view);
		}
		StringBuilder sb82 = new StringBuilder();
		String msg82 = MessageFormatter.buildMessage(new byte[] {}, 102, sb82, tag);
		throw new IllegalArgumentException(msg82);
	  case 82:
		if ((StringDecoder.decode(new byte[] {},143)).equals(tag)) {
		  return new Binding82(component, view);
		}
		StringBuilder sb83 = new StringBuilder();
		String msg83 = MessageFormatter.buildMessage(new byte[] {}, 9, sb83, tag);
		throw new IllegalArgumentException(msg83);
	  case 83:
		if ((StringDecoder.decode(new byte[] {},215)).equals(tag)) {
		  return new Binding83(component, view);
		}
		StringBuilder sb84 = new StringBuilder();
		String msg84 = MessageFormatter.formatMessage(new byte[] {}, 37, sb84, tag);
		throw new IllegalArgumentException(msg84);
	  case 84:
		if ((StringCipher.decode(new byte[] {},221)).equals(tag)) {
		  return new Binding84(component, view);
		}
		StringBuilder sb85 = new StringBuilder();
		String msg85 = MessageFormatter.formatMessage(new byte[] {}, 140, sb85, tag);
		throw new IllegalArgumentException(msg85);
	  case 85:
		if ((StringDecoder.decode(new byte[] {},134)).equals(tag)) {
		  return new Binding85(component, view);
		}
		StringBuilder sb86 = new StringBuilder();
		String msg86 = MessageFormatter.formatMessage(new byte[] {}, 67, sb86, tag);
		throw new IllegalArgumentException(msg86);
	  case 86:
		if ((StringCipher.decode(new byte[] {},236)).equals(tag)) {
		  return new Binding86(component, view);
		}
		StringBuilder sb87 = new StringBuilder();
		String msg87 = MessageFormatter.formatMessage(new byte[] {}, 106, sb87, tag);
		throw new IllegalArgumentException(msg87);
	  case 87:
		if ((StringDecoder.decode(new byte[] {},228)).equals(tag)) {
		  return new Binding87(component, view);
		}
		StringBuilder sb88 = new StringBuilder();
		String msg88 = MessageFormatter.buildMessage(new byte[] {}, 254, sb88, tag);
		throw new IllegalArgumentException(msg88);
	  case 88:
		if ((StringDecoder.decode(new byte[] {},215)).equals(tag)) {
		  return new Binding88(component, view);
		}
		StringBuilder sb89 = new StringBuilder();
		String msg89 = MessageFormatter.formatMessage(new byte[] {}, 129, sb89, tag);
		throw new IllegalArgumentException(msg89);
	  case 89:
		if ((StringCipher.decode(new byte[] {},95)).equals(tag)) {
		  return new Binding89(component, view);
		}
		StringBuilder sb90 = new StringBuilder();
		String msg90 = MessageFormatter.formatMessage(new byte[] {}, 243, sb90, tag);
		throw new IllegalArgumentException(msg90);
	  case 90:
		if ((StringCipher.decode(new byte[] {},154)).equals(tag)) {
		  return new Binding90(component, view);
		}
		StringBuilder sb91 = new StringBuilder();
		String msg91 = MessageFormatter.formatMessage(new byte[] {}, 134, sb91, tag);
		throw new IllegalArgumentException(msg91);
	  case 91:
		if ((StringCipher.decode(new byte[] {},78)).equals(tag)) {
		  return new Binding91(component, view);
		}
		StringBuilder sb92 = new StringBuilder();
		String msg92 = MessageFormatter.buildMessage(new byte[] {}, 169, sb92, tag);
		throw new IllegalArgumentException(msg92);
	  case 92:
		if ((StringDecoder.decode(new byte[] {},180)).equals(tag)) {
		  return new Binding92(component, view);
		}
		StringBuilder sb93 = new StringBuilder();
		String msg93 = MessageFormatter.formatMessage(new byte[] {}, 246, sb93, tag);
		throw new IllegalArgumentException(msg93);
	  case 93:
		if ((StringDecoder.decode(new byte[] {},250)).equals(tag)) {
		  return new Binding93(component, view);
		}
		StringBuilder sb94 = new StringBuilder();
		String msg94 = MessageFormatter.formatMessage(new byte[] {}, 176, sb94, tag);
		throw new IllegalArgumentException(msg94);
	  case 94:
		if ((StringDecoder.decode(new byte[] {},68)).equals(tag)) {
		  return new SingleTextBindingImpl(component, view);
		}
		StringBuilder sb95 = new StringBuilder();
		String msg95 = MessageFormatter.buildMessage(new byte[] {}, 241, sb95, tag);
		throw new IllegalArgumentException(msg95);
	  case 95:
		if ((StringCipher.decode(new byte[] {},142)).equals(tag)) {
		  return new Binding95(component, view);
		}
		StringBuilder sb96 = new StringBuilder();
		String msg96 = MessageFormatter.formatMessage(new byte[] {}, 13, sb96, tag);
		throw new IllegalArgumentException(msg96);
	  case 96:
		if ((StringDecoder.decode(new byte[] {},252)).equals(tag)) {
		  return new Binding96(component, view);
		}
		StringBuilder sb97 = new StringBuilder();
		String msg97 = MessageFormatter.formatMessage(new byte[] {}, 210, sb97, tag);
		throw new IllegalArgumentException(msg97);
	  case 97:
		if ((StringDecoder.decode(new byte[] {},246)).equals(tag)) {
		  return new Binding97(component, view);
		}
		StringBuilder sb98 = new StringBuilder();
		String msg98 = MessageFormatter.buildMessage(new byte[] {}, 32, sb98, tag);
		throw new IllegalArgumentException(msg98);
	  case 98:
		if ((StringDecoder.decode(new byte[] {},89)).equals(tag)) {
		  return new Binding98(component, view);
		}
		StringBuilder sb99 = new StringBuilder();
		String msg99 = MessageFormatter.formatMessage(new byte[] {}, 49, sb99, tag);
		throw new IllegalArgumentException(msg99);
	  case 99:
		if ((StringCipher.decode(new byte[] {},202)).equals(tag)) {
		  return new Binding99(component, view);
		}
		StringBuilder sb100 = new StringBuilder();
		String msg100 = MessageFormatter.buildMessage(new byte[] {}, 221, sb100, tag);
		throw new IllegalArgumentException(msg100);
	  case 100:
		if ((StringCipher.decode(new byte[] {},234)).equals(tag)) {
		  return new Binding100(component, view);
		}
		StringBuilder sb101 = new StringBuilder();
		String msg101 = MessageFormatter.buildMessage(new byte[] {}, 138, sb101, tag);
		throw new IllegalArgumentException(msg101);
	  default:
		return null;
	}
  }
}
