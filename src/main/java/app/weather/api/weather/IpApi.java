/*
 * Retrofit interface in suspend style for IP location and reverse geocoding. Some calls decode
 * into GeocodeResult, while the keyed variants hand back the raw ResponseBody for the caller to
 * parse.
 */
package app.weather.api.weather;

import kotlin.coroutines.Continuation;

import app.geo.ip.model.GeocodeResult;
import app.geo.ip.model.RegeocodeAddress;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {
    @GET("v3/ip")
    Object getIpAddress(Continuation<? super Object> $completion);

    @GET("v5/ip")
    Object getIpInfo(@Query("type") String type, @Query("ip") String ip, Continuation<? super GeocodeResult<Object>> $completion);

    /**
     * Uses the same v5/ip path as getIpInfo, but adds a key query parameter and leaves the body
     * unconverted.
     */
    @GET("v5/ip")
    Object getIpInfoWithKey(@Query("key") String key, @Query("type") String type, @Query("ip") String ip, Continuation<? super ResponseBody> $completion);

    @GET("v3/ip")
    Object getIpLocation(@Query("key") String key, Continuation<? super ResponseBody> $completion);

    @GET("v3/geocode/regeo")
    Object getRegeocode(@Query("location") String lngLat, Continuation<? super GeocodeResult<RegeocodeAddress>> $completion);
}
