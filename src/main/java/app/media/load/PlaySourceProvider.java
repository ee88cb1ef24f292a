/*
 * Supplies the id of the play source that is current.
 */
package app.media.load;

public interface PlaySourceProvider {
    /**
     * 当前播放源的id
     */
    String getCurrentPlaySourceId();
}
