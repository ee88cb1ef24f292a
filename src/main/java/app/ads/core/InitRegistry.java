package app.ads.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class InitRegistry {
    private final ArrayList<KeyValue> entries = new ArrayList<>(32);

    public static InitRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InitRegistry() {
    }

    public void register(String key, String value) {
        this.addEntry(new KeyValue(key, value));
    }

    public void addEntry(KeyValue entry) {
        this.entries.add(entry);
    }

    public List<KeyValue> getEntries() {
        return Collections.unmodifiableList(this.entries);
    }

    public synchronized int initialize() {
        // Return immediately if already initialized
        if (!this.entries.isEmpty()) {
            return this.entries.size();
        }

        // Get all registered initializers
        List<Initializer> initializers = app.nav.route.RouteBuilder.create(Initializer.class).parse();

        // Run all initializers
        for (Initializer initializer : initializers) {
            initializer.run();
        }

        // Sort entries by key, nulls last, and return 0
        Collections.sort(this.entries, new Comparator<KeyValue>() {
            @Override
            public int compare(KeyValue entry1, KeyValue entry2) {
                if (entry1 == null && entry2 == null) {
                    return 0;
                }
                if (entry1 == null) {
                    return 1;
                }
                if (entry2 == null) {
                    return -1;
                }
                return entry1.key.compareTo(entry2.key);
            }
        });

        return 0;
    }

    // Reusable interface for initialization tasks
    public interface Initializer {
        void run();
    }

    // Initialization task registered under its own service key; the service table files it as an Initializer
    public interface InitTask extends Initializer {
        void run();
    }

    // Thread-safe singleton using inner class holder
    public static final class InstanceHolder {
        public static final InitRegistry INSTANCE = new InitRegistry();

        private InstanceHolder() {
        }
    }

    // Key-value pair for registry entries
    public static class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
