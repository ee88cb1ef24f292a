package app.databinding.mapper2;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import com.ralsaria.android.R;

/**
 * Binding mapper whose only shown state is a static table from layout resource id to a binding
 * index. The table is filled once when the class is initialised and never changed after.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Together with the other five constants below, this holds one of the index values 3, 4, 5, 22,
   * 62 and 63. Those six values have no layoutCodeN constant of their own, so the constants and
   * the layoutCodeN list between them cover every index from 1 to 101 exactly once. Changing a
   * value here without changing the matching put() leaves the constants and the table out of step.
   */
  private static final int LAYOUT_GROUP_A = 22;
  private static final int LAYOUT_GROUP_C = 5;
  private static final int LAYOUT_GROUP_D = 3;

  /**
   * These share the 1 to 101 index range with the layout codes. A value here must not also appear
   * among the layoutCodeN constants, or two names would stand for one table entry.
   */
  private static final int VIEW_TYPE_FOUR = 4;
  private static final int VIEW_TYPE_SIXTY_THREE = 63;
  private static final int VIEW_TYPE_SIXTY_TWO = 62;

  // Maps each layout resource id to its binding index.
  private static final SparseIntArray layoutCodes;

  /**
   * Each layoutCodeN equals N and names the index stored for one put() in the static block. The
   * list is in string order of the names, so layoutCode100 sits before layoutCode11. Insert new
   * names by that order or by value, but keep each name equal to its number.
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
    // The capacity of 101 matches the number of put() calls, so the array should not have to grow
    // while the static block runs. Raise it if entries are added.
    layoutCodes = new SparseIntArray(101);
    // Indices run from 1 to 101 in order with no gaps and no repeats. A layout id that is missing
    // from the table makes SparseIntArray.get return its default of 0, so 0 is never used as an
    // index and can stand for "not found". If two puts used the same layout id, the later one
    // would silently replace the earlier one.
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
    layoutCodes.put(R.layout.x34,50);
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
    // This is the last index. Any new layout should take 102 onward, and the capacity above should
    // be raised to match, so that existing indices keep their values.
    layoutCodes.put(R.layout.v3d,101);
  }

}
