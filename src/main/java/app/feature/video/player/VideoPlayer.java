/*
 * Contract for a player that exposes its fragment directly and as an RxJava Observable, with
 * refresh, lifecycle-binding and destroy operations.
 */
package app.feature.video.player;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

/**
 * Define video player's basic operations
 */
public interface VideoPlayer {

    Fragment getFragment();

    Observable<Fragment> observeFragment();

    void refresh();

    void bindLifecycle(LifecycleOwner ownerLf);

    void destroy();
}
