package app.cache.model;

public final class RealtimeHolderList<T> extends AdHostBinding<RealtimeHolder<T>> {

}
