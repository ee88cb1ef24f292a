package app.cache.model;

public final class DailyHolderList<T> extends AdHostBinding<DailyHolder<T>> {

}
