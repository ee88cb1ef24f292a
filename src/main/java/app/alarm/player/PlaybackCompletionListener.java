/*
 * Handles MediaPlayer completion for the shared RawAudioPlayer. After logging, it returns without
 * action while playback continues or the playlist is empty. Otherwise it prepares the resource id
 * at the head of the queue.
 */
package app.alarm.player;

import android.media.MediaPlayer;

import app.binding.app.DebugLog;

import com.q.bdo.StringDecoder;

import java.util.Queue;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	/**
	 * One shared, stateless instance can be registered on any player.
	 */
	public static final PlaybackCompletionListener instance = new PlaybackCompletionListener();

	// Once a track has finished, prepares the next queued one if nothing is playing.
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		final RawAudioPlayer player = RawAudioPlayer.instance;
		DebugLog.e(StringDecoder.decode(new byte[]{}, 184));

		if (player.getMediaPlayer().isPlaying())
			return;

		final Queue<Integer> playlist = player.getPlaylist();

		if (playlist.isEmpty())
			return;

		// peek leaves the id in the queue, so the entry is still there after prepare is called.
		final Integer resId = playlist.peek();

		if (resId != null)
			player.prepare(resId);
	}
}
