package app.databinding.mapper2;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import com.q.bdo.StringDecoder;

// Holds the base id constant and the nested lookup classes used by the data binder mapper.
public class LayoutBinderMapper extends DataBinderMapper {
  private static final int BASE_ID = 1;

  public static class LayoutIdLookup {
    private LayoutIdLookup() {
    }
  }

  // Table of ids to strings decoded at class load.
  public static class InnerStringIdLookup {
    public static final SparseArray<String> keys = new SparseArray<String>(12);

    static {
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

    private InnerStringIdLookup() {
    }
  }
}
