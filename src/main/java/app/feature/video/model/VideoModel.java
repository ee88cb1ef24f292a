package app.feature.video.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

/**
 * A model used for video operation.
 */
public interface VideoModel {

    Fragment getFragment() throws RuntimeException;

    LiveData<Object> getLoadingState();

    LiveData<Object> getVideoState();
}
