/*
 * Process-wide holder for a current title, a current player handle and an enabled flag. All three
 * live in static fields, so every read or write through the single instance shares the same
 * values.
 */
package app.binding.state;

import app.feature.binding.video.player.PlayerHandle;
import app.util.text.codec.internal.TextDecoder;

public final class AppState {

    public static final AppState instance = new AppState();

    public static final String tag = TextDecoder.decode(new byte[]{}, 191);

    private static String currentTitle;
    private static PlayerHandle currentPlayer;

    private static boolean enabled;

    /**
     * The private constructor leaves instance as the only object, and it sets up no state of its
     * own.
     */
    private AppState() {
    }

    public final void setEnabled(final boolean v) {
        enabled = v;
    }

    public final String getCurrentTitle() {
        return currentTitle;
    }

    public final PlayerHandle getCurrentPlayer() {
        return currentPlayer;
    }

    public final void setCurrentTitle(final String value) {
        currentTitle = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setCurrentPlayer(final PlayerHandle value) {
        currentPlayer = value;
    }
}
