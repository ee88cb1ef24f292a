/*
 * An abstract FragmentListener that leaves both callbacks to subclasses and adds a typed
 * getResource accessor.
 */
package app.base.framework;

public abstract class LinkedNode<T> implements FragmentListener {

    @Override
    public abstract void onResourceReady(Object permission);

    @Override
    public abstract void onLoadFailed(Object permission);

    public abstract T getResource();
}
