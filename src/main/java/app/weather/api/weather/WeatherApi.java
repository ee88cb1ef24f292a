/*
 * Retrofit interface that returns RxJava Observables for daily, hourly, minutely and realtime
 * forecasts at one coordinate, each wrapped in its own list type, plus an index lookup with no
 * parameters. No request is sent until an Observable is subscribed.
 */
package app.weather.api.weather;

import io.reactivex.rxjava3.core.Observable;

import app.cache.model.ItemCacheList;
import app.cache.model.SlotList;
import app.cache.model.WeatherResult;
import app.cache.model.PrecipitationDetail;
import app.cache.model.RealtimeWeather;
import app.cache.model.DailyHolderList;
import app.cache.model.RealtimeHolderList;
import app.cache.model.ForecastWeather;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    /**
     * Uses the same path as CityApi.getDailyRaw but decodes into DailyHolderList rather than a raw
     * body; x is longitude and y is latitude.
     */
    @GET("cy/daily/v4")
    Observable<DailyHolderList<WeatherResult>> getDailyForecast(@Query("x") String lng, @Query("y") String lat);

    @GET("cy/hourly/v2")
    Observable<ItemCacheList<ForecastWeather>> getHourlyForecast(@Query("x") String lng, @Query("y") String lat);

    @GET("cy/minutely/v2")
    Observable<SlotList<PrecipitationDetail>> getMinutelyForecast(@Query("x") String lng, @Query("y") String lat);

    @GET("cy/realtime/v2")
    Observable<RealtimeHolderList<RealtimeWeather>> getRealtimeWeather(@Query("x") String lng, @Query("y") String lat);

    @GET("cy/tqyb/v2")
    Observable<Object> getTodayIndexInfo();
}
