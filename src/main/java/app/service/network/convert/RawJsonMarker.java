/*
 * Marker annotation with no members that ResponseConverterFactory.annotationFlags translates into
 * its FLAG_RAW bit.
 */
package app.service.network.convert;

public @interface RawJsonMarker {
}
