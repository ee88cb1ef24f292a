/*
 * ARouter IProvider whose init does nothing; getReadyState returns the readiness LiveData supplied
 * by AdContainerHolder.observeReady.
 */
package app.livedata.state;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

public final class CacheStateProvider implements IProvider {
  @Override
  public void init(Context context) {

  }

  public LiveData<Boolean> getReadyState() {
    return AdContainerHolder.INSTANCE.observeReady();
  }
}
