/*
 * Retrofit interface that fetches mock ad space data for one space id, returned as a Kotlin Flow.
 */
package app.adrid.config;

import kotlinx.coroutines.flow.Flow;

import ad.space.AdSpace;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MockSpaceApi {

    //按 spaceid 获取 mock 数据
    @GET("rdd/mockspace")
    Flow<AdSpace> getMockSpace(@Query("spaceid") String spaceId);

}
