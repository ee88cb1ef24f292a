/*
 * Gives a SyncRunner a code, a version read from AttributionSync's pending count, and a
 * state-change callback that asks AttributionSync for a sync.
 */
package app.attribution.sync;

import com.q.bdo.StringDecoder;

import app.dispatch3.SyncRunner;

public final class ToggleTaskState implements SyncRunner.CodeSource {

    @Override
    public void onStateChanged(final int version) {
        // The flag comes from the current pending count rather than the argument: a count of 0
        // gives true, and -1 gives false.
        final boolean immediate = getVersion() > -1;
        AttributionSync.INSTANCE.requestSync(immediate);
    }

    @Override
    public String getCode() {
        return StringDecoder.decode(new byte[]{29}, 197);
    }

    @Override
    public int getVersion() {
        return AttributionSync.INSTANCE.getPendingCount();
    }
}
