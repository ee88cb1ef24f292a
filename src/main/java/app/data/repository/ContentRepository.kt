/*
 * Loads four kinds of weather data (realtime, hourly, minutely precipitation and daily) through
 * WeatherApi. It keeps a cached copy of each in CacheManager for up to two hours and publishes the
 * latest state of each kind in its own LiveData. Each public load method reads the cache entry
 * first; its matching ...OrCache step then either parses the fresh cached JSON or calls the
 * matching fetch method. The fetch path validates the response, sets the LiveData on the main
 * thread and then writes that LiveData's value back to the cache. Errors signalled inside either
 * chain replace the LiveData value with a NamedValue and still reach the caller's subscriber.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.crypto.strings.StringCipher
import app.util2.StringHelper
import app.cache.CacheManager
import app.cache.KvItem
import app.log2.Logger
import app.lifecycle.rx.ValueHolder
import app.weather.api.weather.WeatherApi
import app.net.client.ApiHolder
import app.cache.model.DailyHolderList
import app.cache.model.ForecastWeather
import app.cache.model.ItemCacheList
import app.cache.model.PrecipitationDetail
import app.cache.model.RealtimeHolderList
import app.cache.model.RealtimeWeather
import app.cache.model.SlotList
import app.cache.model.WeatherResult
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import jsonkit.core.ext.fromJson

/**
 * 数据层：封装天气接口和本地缓存，并通过 LiveData 暴露加载结果。
 */
object ContentRepository {
    /**
     * Freshness limit for every cache entry: 2 * 60 * 60,000 = 7,200,000 ms, or two hours. An
     * entry updated 7,199,999 ms ago is still used, while one exactly 7,200,000 ms old is
     * refetched, because the checks use >=.
     */
    private const val CACHE_TTL_MS = 2 * 60 * 60_000L
    /**
     * Each state starts as a NamedValue, so observers get a holder before any load finishes. Only
     * this object can change these states, because callers see them only through the read-only
     * LiveData getters below.
     */
    private val itemsState = MutableLiveData<ValueHolder<RealtimeWeather>>(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 178)))
    private val pageState = MutableLiveData<ValueHolder<ForecastWeather>>(ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 222)))
    private val articleState = MutableLiveData<ValueHolder<WeatherResult>>(ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 152)))
    private val precipitationState = MutableLiveData<ValueHolder<PrecipitationDetail>>(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 70)))
    val itemsLiveData: LiveData<ValueHolder<RealtimeWeather>> get() = itemsState
    val pageLiveData: LiveData<ValueHolder<ForecastWeather>> get() = pageState
    val articleLiveData: LiveData<ValueHolder<WeatherResult>> get() = articleState
    val precipitationLiveData: LiveData<ValueHolder<PrecipitationDetail>> get() = precipitationState
    private val keyPrefix = StringDecoder.decode(byteArrayOf(), 27)
    private val keySuffix = StringDecoder.decode(byteArrayOf(), 16)
    private val tagPrefix = StringDecoder.decode(byteArrayOf(), 187)
    private val tagSuffix = StringDecoder.decode(byteArrayOf(), 222)
    /**
     * Reads the cached realtime entry, then lets realtimeOrCache choose between that entry and a
     * network fetch. No cache read or request happens until the returned Observable is subscribed.
     */
    fun loadRealtime(s0: String, s1: String, cacheKey: String): Observable<RealtimeWeather> {
        return cachedRealtimeItem(cacheKey).flatMap { cached ->
            realtimeOrCache(s0, s1, cacheKey, cached)
        }
    }

    // 缓存在两小时内且有内容时直接使用缓存，否则请求接口
    private fun realtimeOrCache(s0: String, s1: String, cacheKey: String, cached: KvItem): ObservableSource<RealtimeWeather> {
        // A missing key list, missing text, or an entry at least CACHE_TTL_MS old sends the call
        // to the network. In every other case the cached JSON is used.
        if (cached.keys.isNullOrEmpty() || cached.text.isNullOrEmpty() || System.currentTimeMillis() - cached.updatedAt >= CACHE_TTL_MS) {
            return fetchRealtime(s0, s1, cacheKey)
        }
        // Unlike the other three ...OrCache methods, this path posts no EmptyValue on subscribe,
        // and it does not rewrite the cache. fromJson runs while this method builds the chain, so
        // a parse exception reaches the outer flatMap as an error without passing through
        // failItems.
        return Observable.just(cached.text.fromJson(RealtimeWeather::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { weather ->
                pushItems(weather)
            }.doOnError { error -> failItems(error) }
    }

    /**
     * Requests realtime data on the io scheduler and validates it in parseRealtime. It then stores
     * the result in itemsState and in the cache on the main thread. A network or validation error
     * sets an error holder and is still passed on to the subscriber.
     */
    fun fetchRealtime(s0: String, s1: String, cacheKey: String): Observable<RealtimeWeather> {
        return api().getRealtimeWeather(s0, s1).map { response ->
            parseRealtime(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { weather ->
            setItems(cacheKey, weather)
        }.doOnError { error ->
            failItemsLoad(error)
        }
    }

    private fun failItemsLoad(error: Throwable) {
        itemsState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 186))
    }

    private fun setItems(cacheKey: String, weather: RealtimeWeather) {
        // The value must be set before refreshItems runs, because refreshItems reads the payload
        // back from itemsState. Swapping the two lines would cache the previous value or nothing.
        itemsState.value = ValueHolder.PresentValue(weather)
        refreshItems(cacheKey)
    }

    private fun pushItems(weather: RealtimeWeather) {
        itemsState.value = ValueHolder.PresentValue(weather)
    }

    private fun failItems(error: Throwable) {
        itemsState.value = ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 199))
    }

    private fun parseRealtime(response: RealtimeHolderList<RealtimeWeather>): RealtimeWeather {
        // Both the envelope status and the nested status must equal their expected strings. A
        // mismatch, or a null result, throws, so the chain takes its doOnError branch. As a
        // result, the !! below only runs once result is known to be non-null.
        if (response.status != StringCipher.decode(byteArrayOf(), 119) || response.result?.value?.status != StringCipher.decode(byteArrayOf(), 136)) {
            throw RuntimeException()
        }
        return response.result!!.value
    }

    fun cachedRealtimeItem(cacheKey: String): Observable<KvItem> {
        // An empty lookup is replaced by a placeholder KvItem, so this Observable emits one item
        // and the flatMap in loadRealtime still runs. The key built here must match the one in
        // refreshItems, or written entries would never be read.
        return CacheManager.getRx().getEntry(StringDecoder.decode(byteArrayOf(), 204) + cacheKey).defaultIfEmpty(KvItem("")).toObservable()
    }

    /**
     * Writes the payload currently held by itemsState under the realtime key. It does nothing for
     * an empty cacheKey, for a null holder, or for a holder whose value is null. The returned
     * Disposable is not kept.
     */
    fun refreshItems(cacheKey: String) {
        if (cacheKey.isNotEmpty()) {
            val holder = itemsState.value
            if (holder != null) {
                val weather = holder.value
                if (weather != null) {
                    CacheManager.getRx().putObject(StringDecoder.decode(byteArrayOf(), 204) + cacheKey, weather).subscribeBy { }
                }
            }
        }
    }

    /**
     * Puts the hourly, daily and precipitation states back to NamedValue holders and leaves
     * itemsState unchanged. It uses setValue, so it must be called on the main thread.
     */
    fun resetStates() {
        pageState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 78))
        articleState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 246))
        precipitationState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 242))
    }

    /**
     * Works the same way as loadRealtime, but for the hourly forecast, which is published through
     * pageState.
     */
    fun loadPage(s0: String, s1: String, cacheKey: String): Observable<ForecastWeather> {
        return cachedHourlyItem(cacheKey).flatMap { cached ->
            forecastOrCache(s0, s1, cacheKey, cached)
        }
    }

    private fun forecastOrCache(s0: String, s1: String, cacheKey: String, cached: KvItem): ObservableSource<ForecastWeather> {
        if (cached.keys.isNullOrEmpty() || cached.text.isNullOrEmpty() || System.currentTimeMillis() - cached.updatedAt >= CACHE_TTL_MS) {
            return fetchHourly(s0, s1, cacheKey)
        }
        // doOnSubscribe runs on whatever thread subscribes, which may not be the main thread.
        // postValue is used here because it queues the EmptyValue onto the main thread.
        return Observable.just(cached.text.fromJson(ForecastWeather::class.java)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            pageState.postValue(ValueHolder.EmptyValue())
        }.doOnNext { forecast ->
            pushPage(forecast)
        }.doOnError { error ->
            failPageSync(error)
        }
    }

    fun fetchHourly(s0: String, s1: String, cacheKey: String): Observable<ForecastWeather> {
        val builder = StringBuilder()
        // The log line holds both arguments. It is written when fetchHourly is called, even if the
        // returned Observable is never subscribed.
        StringHelper.appendDecodedString(byteArrayOf(), 117, builder, s0)
        Logger.logInfoLine(builder.append(StringDecoder.decode(byteArrayOf(), 101)).append(s1).toString())
        return api().getHourlyForecast(s0, s1).map { response ->
            parseForecast(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { forecast ->
            setPageState(cacheKey, forecast)
        }.doOnError { error ->
            failPageLoad(error)
        }
    }

    private fun failPageLoad(error: Throwable) {
        pageState.value = ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 75))
    }

    private fun setPageState(cacheKey: String, forecast: ForecastWeather) {
        // setValue must run before refreshPage, which reads this value back to decide what to
        // cache.
        pageState.value = ValueHolder.PresentValue(forecast)
        refreshPage(cacheKey)
    }

    private fun pushPage(forecast: ForecastWeather) {
        pageState.value = ValueHolder.PresentValue(forecast)
    }

    private fun failPageSync(error: Throwable) {
        pageState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 116))
    }

    private fun parseForecast(response: ItemCacheList<ForecastWeather>): ForecastWeather {
        // The same two-level status check as parseRealtime, applied to the hourly field. A null
        // result or a null hourly field fails the check and throws.
        if (response.status != StringCipher.decode(byteArrayOf(), 185) || response.result?.hourly?.status != StringCipher.decode(byteArrayOf(), 50)) {
            throw RuntimeException()
        }
        return response.result!!.hourly!!
    }

    fun cachedHourlyItem(cacheKey: String): Observable<KvItem> {
        // This key prefix is shared with refreshPage, and both places must stay in step.
        return CacheManager.getRx().getEntry(StringCipher.decode(byteArrayOf(), 22) + cacheKey).defaultIfEmpty(KvItem("")).toObservable()
    }

    fun refreshPage(cacheKey: String) {
        if (cacheKey.isNotEmpty()) {
            val holder = pageState.value
            if (holder != null) {
                val forecast = holder.value
                if (forecast != null) {
                    CacheManager.getRx().putObject(StringCipher.decode(byteArrayOf(), 22) + cacheKey, forecast).subscribeBy { }
                }
            }
        }
    }

    private fun setPrecipitation(cacheKey: String, detail: PrecipitationDetail) {
        // The cache write in refreshPrecipitation depends on this value already being set.
        precipitationState.value = ValueHolder.PresentValue(detail)
        refreshPrecipitation(cacheKey)
    }

    private fun pushPrecipitation(detail: PrecipitationDetail) {
        precipitationState.value = ValueHolder.PresentValue(detail)
    }

    private fun failPrecipitation(error: Throwable) {
        precipitationState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 81))
    }
    /**
     * The same cache-or-fetch flow as loadPage, but for minutely precipitation data.
     */
    fun loadMinutely(s0: String, s1: String, cacheKey: String): Observable<PrecipitationDetail> {
        return cachedPrecipitationItem(cacheKey).flatMap { cached ->
            precipitationOrCache(s0, s1, cacheKey, cached)
        }
    }
    private fun precipitationOrCache(s0: String, s1: String, cacheKey: String, cached: KvItem): ObservableSource<PrecipitationDetail> {
        if (cached.keys.isNullOrEmpty() || cached.text.isNullOrEmpty() || System.currentTimeMillis() - cached.updatedAt >= CACHE_TTL_MS) {
            return fetchPrecipitation(s0, s1, cacheKey)
        }
        // The same cached path as forecastOrCache: it posts EmptyValue when subscribed, then
        // publishes the parsed detail on the main thread.
        return Observable.just(cached.text.fromJson(PrecipitationDetail::class.java)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            precipitationState.postValue(ValueHolder.EmptyValue())
        }.doOnNext { detail ->
            pushPrecipitation(detail)
        }.doOnError { error ->
            failPrecipitation(
                error
            )
        }
    }

    fun fetchPrecipitation(s0: String, s1: String, cacheKey: String): Observable<PrecipitationDetail> {
        // The request runs on io, while parsing, the state update and the cache write happen on
        // the main thread, where LiveData setValue is allowed.
        return api().getMinutelyForecast(s0, s1).map { response ->
            parsePrecipitation(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { detail ->
            setPrecipitation(cacheKey, detail)
        }.doOnError { error ->
            failPrecipitationOther(
                error
            )
        }
    }

    private fun failPrecipitationOther(error: Throwable) {
        precipitationState.value = ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 33))
    }

    private fun parsePrecipitation(response: SlotList<PrecipitationDetail>): PrecipitationDetail {
        // Rejects the response unless both status checks pass. A null minutely field fails the
        // check, so the return below only runs with a non-null detail.
        if (response.status != StringCipher.decode(byteArrayOf(), 57) || response.result?.minutely?.status != StringCipher.decode(byteArrayOf(), 178)) {
            throw RuntimeException()
        }
        return response.result!!.minutely!!
    }

    fun cachedPrecipitationItem(cacheKey: String): Observable<KvItem> {
        // This key prefix must match the one in refreshPrecipitation.
        return CacheManager.getRx().getEntry(StringCipher.decode(byteArrayOf(), 72) + cacheKey).defaultIfEmpty(KvItem("")).toObservable()
    }

    fun refreshPrecipitation(cacheKey: String) {
        if (cacheKey.isNotEmpty()) {
            val holder = precipitationState.value
            if (holder != null) {
                val detail = holder.value
                if (detail != null) {
                    CacheManager.getRx().putObject(StringCipher.decode(byteArrayOf(), 72) + cacheKey, detail).subscribeBy { }
                }
            }
        }
    }

    /**
     * The same cache-or-fetch flow for daily data, whose results are published through
     * articleState.
     */
    fun loadWeatherResult(s0: String, s1: String, cacheKey: String): Observable<WeatherResult> {
        return cachedDailyItem(cacheKey).flatMap { cached ->
            weatherResultOrCache(s0, s1, cacheKey, cached)
        }
    }

    fun cachedDailyItem(cacheKey: String): Observable<KvItem> {
        return CacheManager.getRx().getEntry(StringCipher.decode(byteArrayOf(), 8) + cacheKey).defaultIfEmpty(KvItem("")).toObservable()
    }

    /**
     * old1 and old2 are passed on unchanged as the two request arguments of fetchDaily.
     */
    private fun weatherResultOrCache(old1: String, old2: String, cacheKey: String, cached: KvItem): ObservableSource<WeatherResult> {
        if (cached.keys.isNullOrEmpty() || cached.text.isNullOrEmpty() || System.currentTimeMillis() - cached.updatedAt >= CACHE_TTL_MS) {
            return fetchDaily(old1, old2, cacheKey)
        }
        return Observable.just(cached.text.fromJson(WeatherResult::class.java)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            articleState.postValue(ValueHolder.EmptyValue())
        }.doOnNext { result ->
            pushArticle(result)
        }.doOnError { error ->
            failArticleLoad(error)
        }
    }

    fun fetchDaily(s0: String, s1: String, cacheKey: String): Observable<WeatherResult> {
        // On success, setArticle publishes the result and caches it. On error, failArticle sets a
        // NamedValue and the error still reaches the subscriber.
        return api().getDailyForecast(s0, s1).map { response ->
            parseWeatherResult(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            setArticle(cacheKey, result)
        }.doOnError { error ->
            failArticle(error)
        }
    }

    private fun failArticleLoad(error: Throwable) {
        articleState.value = ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 178))
    }

    private fun pushArticle(result: WeatherResult) {
        articleState.value = ValueHolder.PresentValue(result)
    }

    private fun setArticle(cacheKey: String, result: WeatherResult) {
        articleState.value = ValueHolder.PresentValue(result)
        refreshArticle(cacheKey)
    }

    private fun parseWeatherResult(response: DailyHolderList<WeatherResult>): WeatherResult {
        if (response.status != StringCipher.decode(byteArrayOf(), 62) || response.result?.value?.status != StringDecoder.decode(byteArrayOf(), 165)) {
            throw RuntimeException()
        }
        val result = response.result!!.value
        // Copies the envelope's serverTime into the result, so the copy cached by refreshArticle,
        // and later read back, carries the time it was fetched. The safe call skips this step when
        // the result is null.
        result?.fetchTime = response.serverTime
        return result
    }

    private fun failArticle(error: Throwable) {
        articleState.value = ValueHolder.NamedValue(StringCipher.decode(byteArrayOf(), 78))
    }

    /**
     * Caches the current articleState payload under the daily key. It does nothing for an empty
     * cacheKey or a missing payload.
     */
    fun refreshArticle(cacheKey: String) {
        if (cacheKey.isNotEmpty()) {
            val holder = articleState.value
            if (holder != null) {
                val result = holder.value
                if (result != null) {
                    CacheManager.getRx().putObject(StringCipher.decode(byteArrayOf(), 8) + cacheKey, result).subscribeBy { }
                }
            }
        }
    }

    fun subscribeLocationUpdates() {
        // Subscribes to locationFlow on the io scheduler and ignores what it emits. The returned
        // Disposable is not kept.
        MapViewModel.locationFlow().subscribeOn(Schedulers.io()).subscribeBy { }
    }
    /**
     * Reads ApiHolder.service on every call rather than keeping a reference in this object.
     */
    private fun api(): WeatherApi = ApiHolder.service
}
