/*
 * Uses double-checked locking. get() reads the volatile instance without a lock. Only while it
 * still holds the sentinel does get() lock on this wrapper, check again, call the provider,
 * publish the result and drop the provider reference so it can be collected. The factory hands
 * back a delegate that is already this class unchanged, so wrapping twice never nests.
 */
package O0O0Oo.oO0O00;

/** Wraps a provider so that it is asked once; every later get() hands back the same instance. */
public final class oO0O00<T> implements o00Oo0o0.oO0O00.oO0O00<T> {
    /**
     * A private sentinel rather than null, so a provider that returns null is still called only
     * once.
     */
    private static final Object UNSET = new Object();
    private volatile o00Oo0o0.oO0O00.oO0O00<T> provider;
    private volatile Object instance = UNSET;

    private oO0O00(o00Oo0o0.oO0O00.oO0O00<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    public static <T> o00Oo0o0.oO0O00.oO0O00<T> oO0O00(o00Oo0o0.oO0O00.oO0O00<T> delegate) {
        if (delegate instanceof oO0O00) return delegate;
        return new oO0O00<>(delegate);
    }
}
