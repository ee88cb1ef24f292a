package app.crash2;

/** The crash context's helper. */
public final class BaseFragment {
}
