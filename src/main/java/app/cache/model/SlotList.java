package app.cache.model;

public final class SlotList<T> extends AdHostBinding<BaseFragment<T>> {

}
