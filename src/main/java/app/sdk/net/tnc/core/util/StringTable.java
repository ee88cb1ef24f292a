// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.sdk.net.tnc.core.util;

public final class StringTable {
    private StringTable() {
    }

    public static String lookup(String key) {
        return key;
    }
}
