/*
 * Runtime-retained marker annotation; on a Retrofit method it makes ResponseConverterFactory pass
 * the response to its delegate converter.
 */
package app.service.network.convert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WrappedMarker {
}
