package app.databinding.mapper2;

import androidx.databinding.DataBinderMapper;

import app.strings.codec.impl.decoder.StringDecoder;
import com.stringcodec.runtime.KeyedStringDecoder;
import com.ralsaria.android.R;
import java.util.HashMap;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int BASE_ID = 1;
  
  // Maps each layout's tag name to its resource id.
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(101);
    
    static {
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 153), R.layout.uv_);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 112), R.layout.icw);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 147), R.layout.o55);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 247), R.layout.z1t);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 220), R.layout.maj);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 207), R.layout.ves);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 92), R.layout.ulw);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 48), R.layout.rw1);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 176), R.layout.b3l);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 251), R.layout.obu);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 201), R.layout.ndp);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 33), R.layout.lvi);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 32), R.layout.gaf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 50), R.layout.ue3);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 126), R.layout.qti);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 241), R.layout.eub);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 102), R.layout.jpc);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 4), R.layout.cf7);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 147), R.layout.t4a);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 255), R.layout.i80);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 153), R.layout.uzl);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 252), R.layout.b6j);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 144), R.layout.fay);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 95), R.layout.vdc);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 83), R.layout.eyv);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 78), R.layout.jr1);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 19), R.layout.fs4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 121), R.layout.nt8);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 105), R.layout.ndf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 187), R.layout.v0w);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 235), R.layout.g3j);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 193), R.layout.hyx);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 109), R.layout.as);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 134), R.layout.fln);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 171), R.layout.ktd);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 222), R.layout.j32);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 24), R.layout.l2g);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 132), R.layout.gpq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 174), R.layout.ctk);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 204), R.layout.ojf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 83), R.layout.k54);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 238), R.layout.nrt);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 104), R.layout.onk);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 122), R.layout.ym);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 6), R.layout.ptr);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 31), R.layout.xne);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 171), R.layout.y3a);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 225), R.layout.z_q);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 80), R.layout.x2h);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 91), R.layout.x34);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 48), R.layout.ebu);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 196), R.layout.o77);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 84), R.layout.qhf);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 105), R.layout.sh9);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 42), R.layout.jcb);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 88), R.layout.ost);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 25), R.layout.nmo);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 96), R.layout.oxo);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 214), R.layout.ekz);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 65), R.layout.i2y);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 208), R.layout.dlv);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 152), R.layout.saq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 213), R.layout.c2v);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 125), R.layout.o3s);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 234), R.layout.ubd);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 224), R.layout.voq);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 162), R.layout.qmg);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 52), R.layout.mm2);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 210), R.layout.s4s);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 208), R.layout.z0v);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 95), R.layout.apy);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 193), R.layout.rw4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 49), R.layout.t7l);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 239), R.layout.ua4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 159), R.layout.g5x);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 52), R.layout.dqb);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 189), R.layout.rwg);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 255), R.layout.sjk);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 209), R.layout.pza);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 200), R.layout.h_8);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 254), R.layout.lp4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 116), R.layout.gql);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 61), R.layout.kew);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 98), R.layout.qs4);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 55), R.layout.lzk);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 239), R.layout.t10);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 238), R.layout.n8s);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 134), R.layout.sos);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 38), R.layout.eme);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 167), R.layout.nae);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 35), R.layout.qpe);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 53), R.layout.hyq);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 194), R.layout.iye);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 28), R.layout.rdj);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 157), R.layout.qyy);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 71), R.layout.es9);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 241), R.layout.ch_);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 203), R.layout.zz5);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 115), R.layout.lc6);
      layoutIdByName.put(KeyedStringDecoder.decode(new byte[] {}, 132), R.layout.oh9);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 109), R.layout.v3d);
    }
  }
}
