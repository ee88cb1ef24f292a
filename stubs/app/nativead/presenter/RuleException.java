// Stand-in for the content SDK's internals: the native data loader that NativePresenter answers for;
// it is loading until the presenter clears the flag.
package app.nativead.presenter;

public class RuleException {
    public boolean loading;
}
