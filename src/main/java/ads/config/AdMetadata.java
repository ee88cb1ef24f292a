package ads.config;

import java.util.List;
import app.util.text.codec.strings.StringDecoder;

public abstract class AdMetadata extends Analytics {
    // Stores one of two encoded values per key, depending on whether getKeys() contains it
    @Override
    public void checkRom() {
        List<String> keys = getKeys();
        for (String key : getPropertyKeys()) {
            String s = keys.contains(key)
                    ? StringDecoder.decode(new byte[]{}, 93)
                    : StringDecoder.decode(new byte[]{}, 33);
            getPropertyCache().put(key, s);
        }
    }

    public abstract List<String> getKeys();
}
