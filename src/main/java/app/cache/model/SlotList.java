/*
 * ApiResponse fixed to a type argument of MinutelyData of T; adds no members.
 */
package app.cache.model;

public final class SlotList<T> extends ApiResponse<MinutelyData<T>> {

}
