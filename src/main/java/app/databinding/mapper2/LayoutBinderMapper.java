/*
 * Maps Android layout resource ids to ViewDataBinding objects for this module's 101 layouts, and
 * names the other mappers data binding should also consult. getDataBinder turns a resource id into
 * a code from 1 to 101 through the layoutCodes table and requires the root view to carry a tag. It
 * then hands codes 1–50, 51–100 and 101 to three private factory methods. Each factory compares
 * the view's tag with a decoded expected string and either constructs the matching binding class
 * or throws IllegalArgumentException. getLayoutId runs the other way, from a layout name to a
 * resource id, through LayoutIdMap, and convertBrIdToString reads InnerStringIdLookup; all three
 * tables are filled once, in static initialisers, when their classes load.
 */
package app.databinding.mapper2;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import com.ralsaria.android.R;
import android.view.View;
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
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.core.ui.extra.AdContainerHolder;
import app.databinding.feature.LayoutDataBinderMapper;
import app.ui.binding6.ActivityBinder;
import com.stringcodec.runtime.KeyedStringDecoder;
import android.util.SparseArray;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * These six constants hold 22, 5, 3, 4, 63 and 62, which are exactly the codes the layoutCodeN
   * run below skips (3, 4, 5, 22, 62 and 63). Together the two groups therefore name every code
   * from 1 to 101 stored in layoutCodes. Because they are static final ints initialised with
   * literals, they are compile-time constants and can serve as switch labels.
   */
  private static final int LAYOUT_GROUP_A = 22;
  private static final int LAYOUT_GROUP_C = 5;
  private static final int LAYOUT_GROUP_D = 3;

  /**
   * VIEW_TYPE_SIXTY_TWO and VIEW_TYPE_SIXTY_THREE are the labels createBinding uses for codes 62
   * and 63. Changing either value would stop that code from reaching its case. A new value between
   * 51 and 100 would repeat an existing label and the switch would no longer compile; any other
   * value would send the layout to default and a null binding.
   */
  private static final int VIEW_TYPE_FOUR = 4;
  private static final int VIEW_TYPE_SIXTY_THREE = 63;
  private static final int VIEW_TYPE_SIXTY_TWO = 62;

  // Maps each layout resource id to its binding index.
  private static final SparseIntArray layoutCodes;

  /**
   * Each layoutCodeN field holds the number N and matches one code stored in layoutCodes. The
   * fields are sorted by name as text, not by value, which is why 100 and 101 appear between 1 and
   * 11 and 2 appears after 21.
   */
  private static final int layoutCode1 = 1;
  private static final int layoutCode10 = 10;
  private static final int layoutCode100 = 100;
  private static final int layoutCode101 = 101;
  private static final int layoutCode11 = 11;
  private static final int layoutCode12 = 12;
  private static final int layoutCode13 = 13;
  private static final int layoutCode14 = 14;
  private static final int layoutCode15 = 15;
  private static final int layoutCode16 = 16;
  private static final int layoutCode17 = 17;
  private static final int layoutCode18 = 18;
  private static final int layoutCode19 = 19;
  private static final int layoutCode2 = 2;
  private static final int layoutCode20 = 20;
  private static final int layoutCode21 = 21;
  private static final int layoutCode23 = 23;
  private static final int layoutCode24 = 24;
  private static final int layoutCode25 = 25;
  private static final int layoutCode26 = 26;
  private static final int layoutCode27 = 27;
  private static final int layoutCode28 = 28;
  private static final int layoutCode29 = 29;
  private static final int layoutCode30 = 30;
  private static final int layoutCode31 = 31;
  private static final int layoutCode32 = 32;
  private static final int layoutCode33 = 33;
  private static final int layoutCode34 = 34;
  private static final int layoutCode35 = 35;
  private static final int layoutCode36 = 36;
  private static final int layoutCode37 = 37;
  private static final int layoutCode38 = 38;
  private static final int layoutCode39 = 39;
  private static final int layoutCode40 = 40;
  private static final int layoutCode41 = 41;
  private static final int layoutCode42 = 42;
  private static final int layoutCode43 = 43;
  private static final int layoutCode44 = 44;
  private static final int layoutCode45 = 45;
  private static final int layoutCode46 = 46;
  private static final int layoutCode47 = 47;
  private static final int layoutCode48 = 48;
  private static final int layoutCode49 = 49;
  private static final int layoutCode50 = 50;
  private static final int layoutCode51 = 51;
  private static final int layoutCode52 = 52;
  private static final int layoutCode53 = 53;
  private static final int layoutCode54 = 54;
  private static final int layoutCode55 = 55;
  private static final int layoutCode56 = 56;
  private static final int layoutCode57 = 57;
  private static final int layoutCode58 = 58;
  private static final int layoutCode59 = 59;
  private static final int layoutCode6 = 6;
  private static final int layoutCode60 = 60;
  private static final int layoutCode61 = 61;
  private static final int layoutCode64 = 64;
  private static final int layoutCode65 = 65;
  private static final int layoutCode66 = 66;
  private static final int layoutCode67 = 67;
  private static final int layoutCode68 = 68;
  private static final int layoutCode69 = 69;
  private static final int layoutCode7 = 7;
  private static final int layoutCode70 = 70;
  private static final int layoutCode71 = 71;
  private static final int layoutCode72 = 72;
  private static final int layoutCode73 = 73;
  private static final int layoutCode74 = 74;
  private static final int layoutCode75 = 75;
  private static final int layoutCode76 = 76;
  private static final int layoutCode77 = 77;
  private static final int layoutCode78 = 78;
  private static final int layoutCode79 = 79;
  private static final int layoutCode8 = 8;
  private static final int layoutCode80 = 80;
  private static final int layoutCode81 = 81;
  private static final int layoutCode82 = 82;
  private static final int layoutCode83 = 83;
  private static final int layoutCode84 = 84;
  private static final int layoutCode85 = 85;
  private static final int layoutCode86 = 86;
  private static final int layoutCode87 = 87;
  private static final int layoutCode88 = 88;
  private static final int layoutCode89 = 89;
  private static final int layoutCode9 = 9;
  private static final int layoutCode90 = 90;
  private static final int layoutCode91 = 91;
  private static final int layoutCode92 = 92;
  private static final int layoutCode93 = 93;
  private static final int layoutCode94 = 94;
  private static final int layoutCode95 = 95;
  private static final int layoutCode96 = 96;
  private static final int layoutCode97 = 97;
  private static final int layoutCode98 = 98;
  private static final int layoutCode99 = 99;

  static {
    // The initial capacity of 101 equals the number of put calls that follow, so the array is
    // sized once. The table is filled when the class is first initialised, before any instance
    // exists, so getDataBinder never sees it partly filled.
    layoutCodes = new SparseIntArray(101);
    // The key is an R.layout resource id and the value is its code; the codes run 1 to 101 in
    // order with no gaps. A code's band of 50 decides which factory builds it, so a new layout
    // needs a code in the right band and a matching case in that band's factory.
    // SparseIntArray.put replaces the value of a key it already holds, so a resource id listed
    // twice would keep only its last code.
    layoutCodes.put(R.layout.uv_,1);
    layoutCodes.put(R.layout.icw,2);
    layoutCodes.put(R.layout.o55,3);
    layoutCodes.put(R.layout.z1t,4);
    layoutCodes.put(R.layout.maj,5);
    layoutCodes.put(R.layout.ves,6);
    layoutCodes.put(R.layout.ulw,7);
    layoutCodes.put(R.layout.rw1,8);
    layoutCodes.put(R.layout.b3l,9);
    layoutCodes.put(R.layout.obu,10);
    layoutCodes.put(R.layout.ndp,11);
    layoutCodes.put(R.layout.lvi,12);
    layoutCodes.put(R.layout.gaf,13);
    layoutCodes.put(R.layout.ue3,14);
    layoutCodes.put(R.layout.qti,15);
    layoutCodes.put(R.layout.eub,16);
    layoutCodes.put(R.layout.jpc,17);
    layoutCodes.put(R.layout.cf7,18);
    layoutCodes.put(R.layout.t4a,19);
    layoutCodes.put(R.layout.i80,20);
    layoutCodes.put(R.layout.uzl,21);
    layoutCodes.put(R.layout.b6j,22);
    layoutCodes.put(R.layout.fay,23);
    layoutCodes.put(R.layout.vdc,24);
    layoutCodes.put(R.layout.eyv,25);
    layoutCodes.put(R.layout.jr1,26);
    layoutCodes.put(R.layout.fs4,27);
    layoutCodes.put(R.layout.nt8,28);
    layoutCodes.put(R.layout.ndf,29);
    layoutCodes.put(R.layout.v0w,30);
    layoutCodes.put(R.layout.g3j,31);
    layoutCodes.put(R.layout.hyx,32);
    layoutCodes.put(R.layout.as,33);
    layoutCodes.put(R.layout.fln,34);
    layoutCodes.put(R.layout.ktd,35);
    layoutCodes.put(R.layout.j32,36);
    layoutCodes.put(R.layout.l2g,37);
    layoutCodes.put(R.layout.gpq,38);
    layoutCodes.put(R.layout.ctk,39);
    layoutCodes.put(R.layout.ojf,40);
    layoutCodes.put(R.layout.k54,41);
    layoutCodes.put(R.layout.nrt,42);
    layoutCodes.put(R.layout.onk,43);
    layoutCodes.put(R.layout.ym,44);
    layoutCodes.put(R.layout.ptr,45);
    layoutCodes.put(R.layout.xne,46);
    layoutCodes.put(R.layout.y3a,47);
    layoutCodes.put(R.layout.z_q,48);
    layoutCodes.put(R.layout.x2h,49);
    // Code 50 closes the first band: (50 - 1) / 50 is 0 in integer division, so getDataBinder
    // hands this layout to createBindingForLayout.
    layoutCodes.put(R.layout.x34,50);
    // Code 51 opens the second band: (51 - 1) / 50 = 1 sends this layout to createBinding instead
    // of createBindingForLayout.
    layoutCodes.put(R.layout.ebu,51);
    layoutCodes.put(R.layout.o77,52);
    layoutCodes.put(R.layout.qhf,53);
    layoutCodes.put(R.layout.sh9,54);
    layoutCodes.put(R.layout.jcb,55);
    layoutCodes.put(R.layout.ost,56);
    layoutCodes.put(R.layout.nmo,57);
    layoutCodes.put(R.layout.oxo,58);
    layoutCodes.put(R.layout.ekz,59);
    layoutCodes.put(R.layout.i2y,60);
    layoutCodes.put(R.layout.dlv,61);
    // Codes 62 and 63 are matched in createBinding through the VIEW_TYPE_SIXTY_TWO and
    // VIEW_TYPE_SIXTY_THREE constants rather than literal labels, so these two values must stay
    // equal to those constants.
    layoutCodes.put(R.layout.saq,62);
    layoutCodes.put(R.layout.c2v,63);
    layoutCodes.put(R.layout.o3s,64);
    layoutCodes.put(R.layout.ubd,65);
    layoutCodes.put(R.layout.voq,66);
    layoutCodes.put(R.layout.qmg,67);
    layoutCodes.put(R.layout.mm2,68);
    layoutCodes.put(R.layout.s4s,69);
    layoutCodes.put(R.layout.z0v,70);
    layoutCodes.put(R.layout.apy,71);
    layoutCodes.put(R.layout.rw4,72);
    layoutCodes.put(R.layout.t7l,73);
    layoutCodes.put(R.layout.ua4,74);
    layoutCodes.put(R.layout.g5x,75);
    layoutCodes.put(R.layout.dqb,76);
    layoutCodes.put(R.layout.rwg,77);
    layoutCodes.put(R.layout.sjk,78);
    layoutCodes.put(R.layout.pza,79);
    layoutCodes.put(R.layout.h_8,80);
    layoutCodes.put(R.layout.lp4,81);
    layoutCodes.put(R.layout.gql,82);
    layoutCodes.put(R.layout.kew,83);
    layoutCodes.put(R.layout.qs4,84);
    layoutCodes.put(R.layout.lzk,85);
    layoutCodes.put(R.layout.t10,86);
    layoutCodes.put(R.layout.n8s,87);
    layoutCodes.put(R.layout.sos,88);
    layoutCodes.put(R.layout.eme,89);
    layoutCodes.put(R.layout.nae,90);
    layoutCodes.put(R.layout.qpe,91);
    layoutCodes.put(R.layout.hyq,92);
    layoutCodes.put(R.layout.iye,93);
    layoutCodes.put(R.layout.rdj,94);
    layoutCodes.put(R.layout.qyy,95);
    layoutCodes.put(R.layout.es9,96);
    layoutCodes.put(R.layout.ch_,97);
    layoutCodes.put(R.layout.zz5,98);
    layoutCodes.put(R.layout.lc6,99);
    layoutCodes.put(R.layout.oh9,100);
    // Code 101 is the only member of the third band, since (101 - 1) / 50 = 2, and only
    // createLayoutBinding builds it.
    layoutCodes.put(R.layout.v3d,101);
  }

  // Holds the base id constant and the nested lookup classes used by the data binder mapper.
  private static final int BASE_ID = 1;

  // Creates the binding for layout ids 51 to 100; a view whose tag does not match is rejected
  private final ViewDataBinding createBinding(DataBindingComponent component,
	  View view, int layoutId, Object tag) {
	// getDataBinder calls this only with codes 51 to 100 and with a tag it has already checked is
	// not null. Each case compares a decoded expected string with that tag, then either returns a
	// new binding or throws. Both paths leave the switch, so no case falls through into the next
	// and no break is needed.
	switch (layoutId) {
	  case 51:
		// equals is called on the decoded String with the tag as its argument. A tag of any other
		// type, such as an Integer, therefore never matches and leads to the exception below. The
		// decoder class and its int argument together select the expected text, so changing either
		// one changes which tag this layout accepts.
		if ((StringDecoder.decode(new byte[] {},210)).equals(tag)) {
		  // The binding gets the component and root view unchanged. The mapper stores neither, so
		  // each call yields a separate binding object that the caller owns.
		  return new Binding51(component, view);
		}
		// On a mismatch the formatter receives the byte array, an int, a fresh StringBuilder and
		// the rejected tag, and the String it returns becomes the IllegalArgumentException
		// message. The throw ends the case.
		StringBuilder sb52 = new StringBuilder();
		String msg52 = MessageFormatter.buildMessage(new byte[] {}, 168, sb52, tag);
		throw new IllegalArgumentException(msg52);
	  case 52:
		// From here on the cases differ only in three things: which decoder produces the expected
		// tag (StringDecoder or StringCipher), which MessageFormatter method builds the error text
		// (buildMessage or formatMessage), and which binding class is built.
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
		// formatMessage takes the same four arguments as buildMessage; either way the exception
		// carries whatever text the formatter returns.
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
		// Worked through for code 59: getDataBinder computed (59 - 1) / 50 = 1, so this method got
		// the call, and Binding59 is built only when StringDecoder's output for argument 141
		// equals the tag.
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
	  // This label resolves to 62 through the constant declared above, so the case serves the
	  // layout that layoutCodes registers with code 62.
	  case VIEW_TYPE_SIXTY_TWO:
		if ((StringCipher.decode(new byte[] {},191)).equals(tag)) {
		  return new Binding62(component, view);
		}
		StringBuilder sb63 = new StringBuilder();
		String msg63 = MessageFormatter.formatMessage(new byte[] {}, 90, sb63, tag);
		throw new IllegalArgumentException(msg63);
	  // This label resolves to 63. The constant must stay equal to the code given in layoutCodes;
	  // otherwise this layout reaches default and getDataBinder returns null for it.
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
		  // Code 70 builds ConstraintListBinding from app.ui.binding6 rather than a class from the
		  // layouts package. Its constructor takes the same component and root view as every other
		  // case, and dispatch depends only on the code.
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
		  // Code 79, like 70 and 94, maps to a binding class from another package; where the class
		  // lives has no effect on how the code is routed or on the tag check.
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
		  // For code 94 the expected tag comes from StringDecoder with argument 68, and
		  // SingleTextBindingImpl is built only when that exact string is the view's tag.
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
	  // Only codes outside 51 to 100 reach this branch, and getDataBinder never passes such a code
	  // here. A null from this branch would be returned unchanged by getDataBinder.
	  default:
		return null;
	}
  }

  // Creates the binding for a layout code once the view's tag matches the expected layout tag.
  private final ViewDataBinding createBindingForLayout(
      DataBindingComponent component, View view, int layoutCode, Object tag) {
    // This method serves codes 1 to 50 for getDataBinder. Unlike createBinding, each case tests
    // for a mismatch first and throws, then builds the binding after the if block. The outcome is
    // the same: a matching tag builds the binding, and anything else throws
    // IllegalArgumentException. Each case is wrapped in braces so that the local names builder and
    // message can be declared again in every case.
    switch (layoutCode) {
      case 1: {
        // StringTable and com.core.text.StringDecoder both return a String here. The decoder and
        // its int argument select the expected tag for code 1, and equals against a tag that is
        // not a String gives false and so leads to the throw.
        if (!StringTable.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          // The fully qualified MessageFormatter here is a different class from the imported
          // app.common.text.format.MessageFormatter used by createBinding. It gets the byte array,
          // an int, a new builder and the rejected tag, and returns the exception text.
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 175, builder, tag);
          throw new IllegalArgumentException(message);
        }
        // This line is reached only when the decoded string equals the tag; the component and view
        // are passed unchanged to the binding's constructor.
        return new Binding1(component, view);
      }
      case 2: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 77, builder, tag);
          throw new IllegalArgumentException(message);
        }
        // Several codes in this band construct classes from app.ui.binding6, such as 2, 3, 6, 11
        // and 14, while the rest use classes from mapper2.binding6. This split does not affect how
        // a code is chosen.
        return new ItemBinder(component, view);
      }
      case 3: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 196, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new DetailBindingImpl(component, view);
      }
      case 4: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 222, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new AdMetadata(component, view);
      }
      case 5: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 24, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ApiMessage(component, view);
      }
      case 6: {
        if (!StringTable.decode(new byte[]{}, 84).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 222, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new FragmentBinder(component, view);
      }
      case 7: {
        if (!StringTable.decode(new byte[]{}, 148).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 156, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Analytics(component, view);
      }
      case 8: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 121, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new FeatureFlags(component, view);
      }
      case 9: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 23, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new RecordJsonStore(component, view);
      }
      case 10: {
        if (!StringTable.decode(new byte[]{}, 91).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 232, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new AnimationProvider(component, view);
      }
      case 11: {
        if (!StringTable.decode(new byte[]{}, 54).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 100, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new ViewHolderBinder(component, view);
      }
      case 12: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 121).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 52, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding12(component, view);
      }
      case 13: {
        if (!StringTable.decode(new byte[]{}, 53).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          // Case 13 builds its message with appendDecodedObjectAlt. Both formatter variants take
          // the same four arguments, so only the text of the exception can differ between them.
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 69, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding13(component, view);
      }
      case 14: {
        if (!StringTable.decode(new byte[]{}, 172).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 123, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new DialogBinder(component, view);
      }
      case 15: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 9, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding15(component, view);
      }
      case 16: {
        if (!StringTable.decode(new byte[]{}, 2).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 17, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding16(component, view);
      }
      case 17: {
        if (!StringTable.decode(new byte[]{}, 41).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 131, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding17(component, view);
      }
      case 18: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 174, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding18(component, view);
      }
      case 19: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 26).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 27, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding19(component, view);
      }
      case 20: {
        if (!StringTable.decode(new byte[]{}, 158).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 164, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding20(component, view);
      }
      case 21: {
        if (!StringTable.decode(new byte[]{}, 166).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 92, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding21(component, view);
      }
      case 22: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 125, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding22(component, view);
      }
      case 23: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 105).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 240, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding23(component, view);
      }
      case 24: {
        if (!StringTable.decode(new byte[]{}, 36).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 198, builder, tag);
          throw new IllegalArgumentException(message);
        }
        // Code 24 returns LocationRepository and code 9 returns RecordJsonStore. Each is used here
        // exactly like any other binding: it is built from the component and root view and
        // returned as a ViewDataBinding.
        return new LocationRepository(component, view);
      }
      case 25: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 199, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding25(component, view);
      }
      case 26: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding26(component, view);
      }
      case 27: {
        if (!StringTable.decode(new byte[]{}, 214).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 131, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding27(component, view);
      }
      case 28: {
        if (!StringTable.decode(new byte[]{}, 32).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 22, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding28(component, view);
      }
      case 29: {
        if (!StringTable.decode(new byte[]{}, 3).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 106, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding29(component, view);
      }
      case 30: {
        if (!StringTable.decode(new byte[]{}, 100).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 58, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding30(component, view);
      }
      case 31: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 102, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding31(component, view);
      }
      case 32: {
        if (!StringTable.decode(new byte[]{}, 128).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 116, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding32(component, view);
      }
      case 33: {
        if (!StringTable.decode(new byte[]{}, 30).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 198, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding33(component, view);
      }
      case 34: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 216, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding34(component, view);
      }
      case 35: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 150, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding35(component, view);
      }
      case 36: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 138).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 13, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding36(component, view);
      }
      case 37: {
        if (!StringTable.decode(new byte[]{}, 194).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 234, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding37(component, view);
      }
      case 38: {
        if (!StringTable.decode(new byte[]{}, 26).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 49, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding38(component, view);
      }
      case 39: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 134, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding39(component, view);
      }
      case 40: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 66, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding40(component, view);
      }
      case 41: {
        if (!StringTable.decode(new byte[]{}, 130).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 172, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding41(component, view);
      }
      case 42: {
        if (!StringTable.decode(new byte[]{}, 41).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 2, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding42(component, view);
      }
      case 43: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding43(component, view);
      }
      case 44: {
        if (!StringTable.decode(new byte[]{}, 77).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 112, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding44(component, view);
      }
      case 45: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 33, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding45(component, view);
      }
      case 46: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 56, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding46(component, view);
      }
      case 47: {
        if (!StringTable.decode(new byte[]{}, 38).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 68, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding47(component, view);
      }
      case 48: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 182, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding48(component, view);
      }
      case 49: {
        if (!StringTable.decode(new byte[]{}, 245).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObjectAlt(new byte[]{}, 226, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding49(component, view);
      }
      case 50: {
        if (!com.core.text.StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
          StringBuilder builder = new StringBuilder();
          String message = app.util.message.format.builder.MessageFormatter.appendDecodedObject(new byte[]{}, 235, builder, tag);
          throw new IllegalArgumentException(message);
        }
        return new Binding50(component, view);
      }
      // getDataBinder sends only codes 1 to 50 here, so this null is reached only if this method
      // is called with a code outside that band.
      default:
        return null;
    }
  }

    /**
     * This factory serves the third band, which holds only code 101, and any other code returns
     * null at once. A match builds ActivityBinder; a mismatch throws IllegalArgumentException with
     * text from StringHelper. The tag check itself works the same way as in the two other
     * factories.
     */
    private final ViewDataBinding createLayoutBinding(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        if (i != 101) {
            return null;
        }
        // The expected string is decoded again on each call. With the code fixed at 101, decoder
        // argument 41 alone selects the accepted tag.
        String decode = StringDecoder.decode(new byte[]{}, 41);
        if (decode.equals(obj)) {
            return new ActivityBinder(dataBindingComponent, view);
        }
        // StringHelper plays the part MessageFormatter plays in the other factories: it takes the
        // byte array, an int, a new builder and the rejected tag, and returns the exception
        // message.
        throw new IllegalArgumentException(app.util2.StringHelper.appendDecodedObjectAlt(new byte[]{}, 117, new StringBuilder(), obj));
    }

    /**
     * Returns a new list with fresh instances of fifteen mappers on each call; the capacity of 15
     * matches the fifteen add calls, so the list never grows. In androidx data binding the merged
     * mapper adds each listed mapper and its own dependencies, and asks them for a binding when
     * this mapper returns null for a layout it does not hold. A module left out of this list would
     * then get no binding for its layouts.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(15);
        // The androidx base-adapters mapper comes first. The other entries are this program's own
        // mappers, and AdContainerHolder is added as a DataBinderMapper as well.
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.common.binding.BindingMapper());
        arrayList.add(new app.library.ui.binding.main.AppDataBinderMapper());
        arrayList.add(new app.library.ui.binding.extra.BindingMapper());
        arrayList.add(new app.library.ui.binding.widget.DependencyMapper3());
        arrayList.add(new app.base.ui.binding.BindingMapper());
        arrayList.add(new app.databinding.shared.LayoutBinderMapper());
        arrayList.add(new LayoutDataBinderMapper());
        arrayList.add(new app.databinding.widget.BindingMapper());
        arrayList.add(new app.databinding.extra.AppDataBinderMapper());
        arrayList.add(new app.databinding.page.LayoutDataBinderMapper());
        arrayList.add(new app.databinding.component.LayoutBinderMapper());
        arrayList.add(new app.core.ui.binding.AppDataBinderMapper());
        arrayList.add(new app.core.ui.widget.LayoutBinderMapper());
        arrayList.add(new AdContainerHolder());
        return arrayList;
    }

    /**
     * This is the reverse of getDataBinder's first step: a layout tag name becomes its resource id
     * through LayoutIdMap. A null name and an unknown name both give 0, which Android never
     * assigns as a resource id, so callers can read 0 as not found.
     */
    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Because || short-circuits, the map lookup runs only when str is not null. The boxed
        // result is tested for null before intValue, which would otherwise throw
        // NullPointerException.
        if (str == null || (num = LayoutIdMap.layoutIdByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * This is the entry point for layouts with a single root. It maps the resource id to a code,
     * checks that the view carries a tag, then sends the call to one factory by band of 50. A null
     * return means the layout is not one of this mapper's codes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a key it does not hold, and every stored code is at
        // least 1. So i2 <= 0 means the layout belongs to some other mapper, and null is returned
        // before the view is touched.
        int i2 = layoutCodes.get(i);
        if (i2 <= 0) {
            return null;
        }
        // Every factory compares the tag with an expected string, so the tag must be present. A
        // null tag throws RuntimeException here, before any factory runs, which is why the
        // factories never have to handle null.
        Object tag = view.getTag();
        if (tag == null) {
            // The message comes from TextDecoder with argument 160, which is separate from the
            // decoders that supply expected tags.
            throw new RuntimeException(app.util.strings.codec.TextDecoder.decode(new byte[]{}, 160));
        }
        // Layout codes are split into groups of 50, each handled by its own factory method.
        int i3 = (i2 - 1) / 50;
        // Worked through: code 37 gives 36 / 50 = 0 and goes to createBindingForLayout; code 74
        // gives 73 / 50 = 1 and goes to createBinding; code 101 gives 100 / 50 = 2 and goes to
        // createLayoutBinding.
        if (i3 == 0) {
            return createBindingForLayout(dataBindingComponent, view, i2, tag);
        }
        if (i3 == 1) {
            return createBinding(dataBindingComponent, view, i2, tag);
        }
        // layoutCodes stores nothing above 101, so i3 is at most 2 here. A code of 151 or more
        // would give 3 or higher and return null at this point without reaching any factory.
        if (i3 != 2) {
            return null;
        }
        return createLayoutBinding(dataBindingComponent, view, i2, tag);
    }

    /**
     * This overload is for layouts with several root views, and it never constructs a binding. A
     * null or empty array, or an unknown layout, gives null. A first view that carries a tag also
     * gives null, while a first view without a tag throws RuntimeException with a decoded message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The tests run in this order so that viewArr[0] is read only after the array is known to
        // be non-null with at least one element. The layoutCodes test uses the same 0-for-missing
        // rule as the single-view overload.
        if (viewArr == null || viewArr.length == 0 || layoutCodes.get(i) <= 0) {
            return null;
        }
        // Only the first view's tag is inspected; the tags of the remaining views play no part in
        // the result.
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(app.util.strings.codec.TextDecoder.decode(new byte[]{}, 49));
    }

    /**
     * Returns the name registered for a BR id in InnerStringIdLookup. Ids 0 to 11 are filled, and
     * SparseArray.get returns null for any other id, such as 12 or -1. The first call loads the
     * nested class and decodes all twelve values.
     */
    @Override
    public String convertBrIdToString(int i) {
        return InnerStringIdLookup.keys.get(i);
    }

  // Maps each layout's tag name to its resource id.
  public static class LayoutIdMap {
    /**
     * The capacity of 101 matches the 101 put calls below. The keys are decoded strings and the
     * values are the same R.layout ids that serve as keys in layoutCodes, so an id returned by
     * getLayoutId can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(101);
    
    static {
      // The entries follow the same order as layoutCodes, so the n-th entry here names the layout
      // with code n. Two decoder classes supply the names, and each name depends on both the class
      // and its int argument. HashMap.put replaces the value for an equal key, so if two entries
      // decoded to the same name, only the later resource id would remain.
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 153), R.layout.uv_);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 112), R.layout.icw);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 147), R.layout.o55);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 247), R.layout.z1t);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 220), R.layout.maj);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 207), R.layout.ves);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 92), R.layout.ulw);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 48), R.layout.rw1);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 176), R.layout.b3l);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 251), R.layout.obu);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 201), R.layout.ndp);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 33), R.layout.lvi);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 32), R.layout.gaf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 50), R.layout.ue3);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 126), R.layout.qti);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 241), R.layout.eub);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 102), R.layout.jpc);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 4), R.layout.cf7);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 147), R.layout.t4a);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 255), R.layout.i80);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 153), R.layout.uzl);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 252), R.layout.b6j);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 144), R.layout.fay);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 95), R.layout.vdc);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 83), R.layout.eyv);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 78), R.layout.jr1);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 19), R.layout.fs4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 121), R.layout.nt8);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 105), R.layout.ndf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 187), R.layout.v0w);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 235), R.layout.g3j);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 193), R.layout.hyx);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 109), R.layout.as);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 134), R.layout.fln);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 171), R.layout.ktd);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 222), R.layout.j32);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 24), R.layout.l2g);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 132), R.layout.gpq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 174), R.layout.ctk);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 204), R.layout.ojf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 83), R.layout.k54);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 238), R.layout.nrt);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 104), R.layout.onk);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 122), R.layout.ym);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 6), R.layout.ptr);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 31), R.layout.xne);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 171), R.layout.y3a);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 225), R.layout.z_q);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 80), R.layout.x2h);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 91), R.layout.x34);
      // This name maps to R.layout.ebu, the layout that layoutCodes gives code 51, the first code
      // handled by createBinding.
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 48), R.layout.ebu);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 196), R.layout.o77);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 84), R.layout.qhf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 105), R.layout.sh9);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 42), R.layout.jcb);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 88), R.layout.ost);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 25), R.layout.nmo);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 96), R.layout.oxo);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 214), R.layout.ekz);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 65), R.layout.i2y);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 208), R.layout.dlv);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 152), R.layout.saq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 213), R.layout.c2v);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 125), R.layout.o3s);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 234), R.layout.ubd);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 224), R.layout.voq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 162), R.layout.qmg);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 52), R.layout.mm2);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 210), R.layout.s4s);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 208), R.layout.z0v);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 95), R.layout.apy);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 193), R.layout.rw4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 49), R.layout.t7l);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 239), R.layout.ua4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 159), R.layout.g5x);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 52), R.layout.dqb);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 189), R.layout.rwg);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 255), R.layout.sjk);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 209), R.layout.pza);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 200), R.layout.h_8);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 254), R.layout.lp4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 116), R.layout.gql);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 61), R.layout.kew);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 98), R.layout.qs4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 55), R.layout.lzk);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 239), R.layout.t10);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 238), R.layout.n8s);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 134), R.layout.sos);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 38), R.layout.eme);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 167), R.layout.nae);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 35), R.layout.qpe);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 53), R.layout.hyq);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 194), R.layout.iye);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 28), R.layout.rdj);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 157), R.layout.qyy);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 71), R.layout.es9);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 241), R.layout.ch_);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 203), R.layout.zz5);
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 115), R.layout.lc6);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 132), R.layout.oh9);
      // The last entry, for R.layout.v3d, names the layout with code 101, which only
      // createLayoutBinding builds.
      layoutIdByName.put(app.strings.codec.impl.decoder.StringDecoder.decode(new byte[] {}, 109), R.layout.v3d);
    }
  }

  /**
   * This class has no fields or methods, and its only constructor is private, so code outside the
   * class cannot create an instance of it.
   */
  public static class LayoutIdLookup {
    private LayoutIdLookup() {
    }
  }

  // Table of ids to strings decoded at class load.
  public static class InnerStringIdLookup {
    /**
     * The capacity of 12 matches keys 0 to 11. The values are decoded once, when this class is
     * first initialised, which happens on the first call to convertBrIdToString.
     */
    public static final SparseArray<String> keys = new SparseArray<String>(12);

    static {
      // The keys run densely from 0, and the two decoders alternate without pattern; as in
      // LayoutIdMap, the int argument selects each decoded value. SparseArray.put replaces the
      // value of a key it already holds, so a key listed twice would keep only its last value.
      keys.put(0, StringDecoder.decode(new byte[]{}, 168));
      keys.put(1, app.common.text.codec.impl.StringCodec.decode(new byte[]{}, 236));
      keys.put(2, StringDecoder.decode(new byte[]{}, 13));
      keys.put(3, app.common.text.codec.impl.StringCodec.decode(new byte[]{}, 2));
      keys.put(4, app.common.text.codec.impl.StringCodec.decode(new byte[]{}, 222));
      keys.put(5, app.common.text.codec.impl.StringCodec.decode(new byte[]{}, 131));
      keys.put(6, app.common.text.codec.impl.StringCodec.decode(new byte[]{}, 245));
      keys.put(7, StringDecoder.decode(new byte[]{}, 144));
      keys.put(8, StringDecoder.decode(new byte[]{}, 77));
      keys.put(9, StringDecoder.decode(new byte[]{}, 220));
      keys.put(10, StringDecoder.decode(new byte[]{}, 84));
      keys.put(11, StringDecoder.decode(new byte[]{}, 203));
    }

    /**
     * The private constructor leaves the class as a holder for the static table; nothing outside
     * it can create an instance.
     */
    private InnerStringIdLookup() {
    }
  }
}
