/*
 * Process-wide switch and fallback text, volatile so a write on one thread is seen by others.
 */
package app.media.load;

public class MediaLoadConfig {

    public static volatile boolean enabled;
    public static volatile String emptyText = "";
}
