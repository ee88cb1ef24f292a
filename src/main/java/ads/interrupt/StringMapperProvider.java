/*
 * Contract for factories that produce a String-to-String Transformer.
 */
package ads.interrupt;

import app.init.function.Transformer;

public interface StringMapperProvider {
    Transformer<String, String> createMapper();
}
