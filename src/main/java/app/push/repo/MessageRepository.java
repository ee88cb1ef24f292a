/*
 * Declares coroutine-based repository operations for push ads. Each one takes a Continuation and
 * returns Object, which is how Kotlin suspend functions appear to Java. Callers can list channels,
 * fetch or load one AdItem wrapped in a Resource, check an item, and get a fallback item.
 */
package app.push.repo;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.analytics.model.TextPair;
import app.ads.cpu.feed.AdItem;
import app.download.model.Resource;

public interface MessageRepository {
    /**
     * 获取推送分类列表
     */
    Object listAdChannels(int kind, Continuation<? super Resource<List<TextPair>>> continuation);

    /**
     * 拉取一条推送数据
     */
    Object fetchAd(String source, TextPair classification, int tabHint,
            Continuation<? super Resource<AdItem>> continuation);

    /**
     * 检查推送数据是否可用
     */
    Object cacheAd(AdItem item, Continuation<? super Boolean> continuation);

    /**
     * Loads one ad by source key and tab key; unlike fetchAd, it takes no classification.
     */
    Object loadAd(String sourceKey, int tabKey, Continuation<? super Resource<AdItem>> continuation);

    /**
     * 获取默认推送兜底
     */
    Object getCachedAd(TextPair classification, Continuation<? super AdItem> continuation);
}
