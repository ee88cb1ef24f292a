/*
 * ARouter provider contract with three operations: starting a player from a path, title, URL and
 * local flag, creating a VideoPlayer from six strings, and wrapping a fragment.
 */
package app.feature.video.player;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Define video player service
 */
public interface PlayerService extends IProvider {

    void startPlayer(final Context context, final String path, final String title, final String url, final boolean local);

    VideoPlayer createPlayer(String itemID, String title, String url, String size, String rate, String key);

    Fragment wrapFragment(Fragment fragment);
}
