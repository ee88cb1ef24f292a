/*
 * Accepts parameters one key-value pair at a time and checks a whole parameter map.
 */
package app.http.params;

import java.util.Map;

public interface ParamSink {

    void put(String key, Object value);
    boolean validate(Map<String, Object> params);
}
