/*
 * Provides a string mapper whose function ignores its input key and returns the result of one
 * fixed StringDecoder.decode call for every string.
 */
package ads.interrupt;

import com.q.bdo.StringDecoder;

import app.init.function.Transformer;

public final class LookupMapper implements StringMapperProvider {
    private static final String lookup(String key) {
        return StringDecoder.decode(new byte[]{}, 184);
    }

    @Override
    public Transformer<String, String> createMapper() {
        return input -> lookup(input);
    }
}
