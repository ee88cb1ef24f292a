package app.core.geo.ip.data.api

import app.geo.ip.model.ApiResponse
import app.geo.ip.model.GeocodeResponse
import app.geo.ip.model.GeocodeResult
import app.geo.ip.model.IpLocation
import app.geo.ip.model.IpLocationInfo
import app.geo.ip.model.RegeocodeAddress
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The location service of the app's server (NetworkModule.api, signed by SigningInterceptor), with the
 * members that RemoteRepository calls. The first commit gives no paths: they are named after the members.
 */
interface AdRequest {
    @GET("ip/latest")
    suspend fun fetchLatest(): ApiResponse<IpLocationInfo>

    @GET("ip/info")
    suspend fun fetchInfo(): ApiResponse<List<Any>>

    @GET("ip/location")
    suspend fun fetchLocation(): ApiResponse<IpLocation>

    @DELETE("item")
    suspend fun delete(@Query("id") id: String?): ApiResponse<Any>

    @GET("geocode/first")
    suspend fun fetchFirstItem(@Query("id") id: String): ApiResponse<GeocodeResponse>

    @GET("item/all")
    suspend fun fetchAll(): ApiResponse<Any>

    @GET("item/list")
    suspend fun fetchList(): ApiResponse<List<Any>>

    @GET("item/list")
    suspend fun fetchListFor(@Query("id") id: String): ApiResponse<List<Any>>

    @GET("item/items")
    suspend fun fetchItems(@Query("id") id: String): ApiResponse<List<Any>>

    @GET("geocode/regeo")
    suspend fun fetchByPair(@Query("location") lonlat: String): ApiResponse<GeocodeResult<RegeocodeAddress>>

    @GET("geocode/geo")
    suspend fun fetchEncodedItem(@Query("address") encoded: String): ApiResponse<GeocodeResponse>
}
