package o00Oo0o0.oO0O00;

/** The app's provider of one dependency (what app.di's factories implement). */
public interface oO0O00<T> {
    T get();
}
