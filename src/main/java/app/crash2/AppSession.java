package app.crash2;

/** A crash report's session: its name goes into the report id. */
public final class AppSession {
    public final String name;

    public AppSession(String name) {
        this.name = name;
    }
}
