/*
 * Declares Retrofit GET endpoints that load push tabs, push configuration and push messages. Each
 * call returns a coroutine Deferred, which the caller awaits to get the parsed response. All three
 * calls send the same lsn, app version, pid, channel and app id query parameters, and the message
 * call also sends ctype.
 */
package app.push.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import app.ads.cpu.feed.ApiResult;
import app.ads.cpu.feed.CachedPageItem;
import app.ads.cpu.feed.ApiResponse;
import app.ads.cpu.feed.Message;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * fetchTabs returns a plain ApiResponse holding a list, while fetchConfig and fetchMessages wrap
 * their list in ApiResult, so that payload arrives inside a VersionedValue.
 */
public interface MessageApi {
    /**
     * 拉取推送Tab
     */
    @GET("msgApi/v4?vgtype=getTab")
    Deferred<ApiResponse<List<CachedPageItem>>> fetchTabs(
            @Query("lsn") String lsn,
            @Query("appVer") String version,
            @Query("pid") String sku,
            @Query("cha") String market,
            @Query("appid") String appId);

    /**
     * 批量拉推送配置
     */
    @GET("qihooApi/v4")
    Deferred<ApiResult<List<Message>>> fetchConfig(
            @Query("lsn") String lsn,
            @Query("appVer") String version,
            @Query("pid") String sku,
            @Query("cha") String market,
            @Query("appid") String appId);

    /**
     * 批量拉推送数据
     */
    @GET("msgApi/v4?vgtype=getMsg")
    Deferred<ApiResult<List<Message>>> fetchMessages(
            @Query("lsn") String lsn,
            @Query("appVer") String version,
            @Query("ctype") String ctype,
            @Query("pid") String sku,
            @Query("cha") String market,
            @Query("appid") String appId);
}
