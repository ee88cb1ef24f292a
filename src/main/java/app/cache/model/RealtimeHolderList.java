/*
 * ApiResponse fixed to a type argument of RealtimeHolder of T; adds no members.
 */
package app.cache.model;

public final class RealtimeHolderList<T> extends ApiResponse<RealtimeHolder<T>> {

}
