/*
 * A success and failure callback pair, each receiving an untyped Object argument.
 */
package app.base.framework;

public interface FragmentListener {

    void onResourceReady(Object permission);

    void onLoadFailed(Object permission);
}
