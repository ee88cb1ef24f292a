/*
 * Retrofit interface that posts the same AdRequestParams body to three space-slot endpoints, each
 * answer arriving as a Kotlin Flow.
 */
package app.adrid.config;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ad.space.AdSpace;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SlotApi {

    //获取 slot 列表
    @POST("space-slot/getSlotList")
    Flow<AdSpace> getSlotList(@Body AdRequestParams requestParams);

    //获取平台列表
    @POST("space-slot/getPlatformList")
    Flow<List<AppCredentials>> getPlatformList(@Body AdRequestParams requestParams);

    /**
     * The response type is left as Object, so callers must inspect or cast it themselves.
     */
    @POST("space-slot/getBottomEcpm")
    Flow<Object> getBottomEcpm(@Body AdRequestParams requestParams);

}
