/*
 * Specializes ApiResponse so that its payload is a VersionedValue wrapping T.
 */
package app.ads.cpu.feed;

public final class ApiResult<T> extends ApiResponse<VersionedValue<T>> {}
