package app.service.async;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.feature.main.cache.model.CacheEntry;
import app.feature.main.cache.model.CacheResult;

public interface TaskService extends IProvider {
    Object runTask(CacheEntry item, Continuation<? super CacheResult> continuation);
    void onTaskResult(int code, CacheResult result);
    void cancelTask();
}
