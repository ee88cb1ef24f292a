/*
 * ARouter provider exposing identity, token, flag and list settings through getters, a status
 * LiveData, and methods to bind a StateSource, set the server URL, refresh and clear the cache.
 */
package app.service;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.common.lib.core.base.state.StateSource;

public interface ConfigService extends IProvider {
    void bindState(StateSource flow);
    LiveData<Integer> getStatusLiveData();
    String getUserId();
    String getAccessToken();
    boolean isDebugEnabled();
    String getDisplayName();
    int getRetryCount();
    List<String> getCategories();
    List<String> getTagList();
    void setServerUrl(String url);
    void refresh();
    void clearCache();
}
