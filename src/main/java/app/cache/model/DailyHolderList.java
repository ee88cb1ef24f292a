/*
 * ApiResponse fixed to a type argument of DailyHolder of T; adds no members.
 */
package app.cache.model;

public final class DailyHolderList<T> extends ApiResponse<DailyHolder<T>> {

}
