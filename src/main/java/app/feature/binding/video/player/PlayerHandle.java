package app.feature.binding.video.player;

/** The video player that AppState keeps as the current one; its callers use no member of it. */
public interface PlayerHandle {
}
