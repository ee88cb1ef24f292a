/*
 * Supplies a map of string parameters and checks whether a key is valid.
 */
package app.analytics.core2;

import java.util.Map;

public interface ParamProvider {
    Map<String, String> getParams();

    boolean isValid(String key);
}
