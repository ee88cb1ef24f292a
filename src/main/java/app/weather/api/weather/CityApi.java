/*
 * Retrofit interface for location lookups: geocoding by adcode, name or coordinates, IP-based
 * location, area and hot-city lists, a raw daily forecast and click recording. Each method is a
 * Kotlin suspend function as seen from Java. It takes a Continuation that receives the converted
 * response, and its path resolves against the Retrofit base URL.
 */
package app.weather.api.weather;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.geo.ip.model.GeocodeResult;
import app.geo.ip.model.IpLocation;
import app.geo.ip.model.ApiResponse;
import app.geo.ip.model.IpLocationInfo;
import app.geo.ip.model.GeocodeResponse;
import app.geo.ip.model.RegeocodeAddress;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {
    @GET("GetGeoAddressbyName/v2")
    Object getCityByAdcode(@Query("adcode") String city, Continuation<? super ApiResponse<GeocodeResponse>> continuation);

    @GET("GetGeoAddressbyLocation/v1")
    Object getCityByLocation(@Query("location") String lngLat, Continuation<? super ApiResponse<GeocodeResult<RegeocodeAddress>>> continuation);

    @GET("GetGeoAddressbyName/v1")
    Object getCityByName(@Query("cname") String name, Continuation<? super ApiResponse<GeocodeResponse>> continuation);

    @GET("getAreaListBySelect/v1")
    Object getAreaList(Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * Shares the cy/getIpAddr path with getIpLocation; the two differ only in the type the body is
     * converted into.
     */
    @GET("cy/getIpAddr")
    Object getIpAddr(Continuation<? super ApiResponse<Object>> continuation);

    @GET("cy/getIpInfo")
    Object getIpInfo(Continuation<? super ApiResponse<IpLocationInfo>> continuation);

    @GET("cy/getIpAddr")
    Object getIpLocation(Continuation<? super ApiResponse<IpLocation>> continuation);

    @GET("getHotCitys/v1")
    Object getHotCities(Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * Returns the unconverted ResponseBody, so the caller does the parsing; x carries longitude
     * and y carries latitude.
     */
    @GET("cy/daily/v4")
    Object getDailyRaw(@Query("x") String lng, @Query("y") String lat, Continuation<? super ResponseBody> continuation);

    @GET("getAreaListBySearch/v1")
    Object searchArea(@Query("name") String name, Continuation<? super ApiResponse<List<Object>>> continuation);

    @GET("getAreaListBySelect/v1")
    Object selectArea(@Query("id") String provinceId, Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * Completes with Unit, so no response model is produced.
     */
    @GET("recordCityClick/v1")
    Object recordCityClick(@Query("adcode") String city, Continuation<? super Unit> continuation);

    @GET("cy/getIpAddr/v2")
    Object getIpAddrV2(Continuation<? super ApiResponse<Object>> continuation);
}
