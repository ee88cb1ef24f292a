/*
 * Supplies device location to reactive callers and exposes geocoding and IP-location lookups from
 * a shared repository as Flowables. The object builds one AMap client lazily and configures it
 * once during initialization, after the privacy flags are set. getLocationWithTimeout merges one
 * fix from each of two LocationManager providers within a timeout. It records real fixes in
 * lastLocation and yields emptyLocation when none arrives. The repository lookups turn coroutine
 * flows into Flowables that keep only the newest value under backpressure.
 */
package app.location.amap

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.base.framework.AppContextHolder
import app.binding4.LogUtils
import app.flow.errors.RemoteRepository
import app.geo.ip.model.GeocodeAddress
import app.geo.ip.model.IpLocation
import app.geo.ip.model.IpLocationInfo
import app.geo.ip.model.RegeocodeAddress
import app.lifecycle.rx.ValueHolder
import app.text.cipher.StringCipher
import app.util2.StringBuilderUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.text.codec.StringDecoder
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import java.util.concurrent.TimeUnit

object AmapLocationProvider {
    /** The object itself, as callers name it. */
    val instance: AmapLocationProvider get() = this

    private val application: Application = AppContextHolder.getApplication()
    /**
     * Sentinel meaning no fix. The fallbacks return it, and updateLastLocation and the filter in
     * getLocationWithTimeout compare against it so it never counts as a real fix.
     */
    val emptyLocation = Location(StringDecoder.decode(byteArrayOf(), 48))
    val locationSource = RemoteRepository.instance
    private val clientLazy = lazy { AMapLocationClient(application.applicationContext) }
    private val optionLazy = lazy { createLocationOption() }

    /**
     * Lower bound and default for the timeout: getLocationWithTimeout raises any smaller value to
     * this, and getLocationOnce passes it directly.
     */
    private const val defaultTimeoutMs: Long = 1000

    private val client: AMapLocationClient by clientLazy
    private val clientOption: AMapLocationClientOption by optionLazy

    /**
     * Latest real fix seen by getLocationWithTimeout; it stays emptyLocation until one arrives and
     * is never reset to it.
     */
    var lastLocation: Location = emptyLocation

    /**
     * The privacy calls must come first, because the next statement is what first reads client and
     * so constructs the lazy AMapLocationClient.
     */
    init {
        updatePrivacy(application)
        client.setLocationOption(clientOption)
    }

    /**
     * Configures single-shot, high-accuracy positioning with address lookup, mock locations
     * allowed, the location cache on and a 6000 ms HTTP timeout.
     */
    private fun createLocationOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isGpsFirst = false
            httpTimeOut = 6000
            setInterval(2000)
            isNeedAddress = true
            isOnceLocation = true
            isOnceLocationLatest = false
            // This setter is static, so it sets the protocol process-wide rather than on this
            // option instance alone.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            isSensorEnable = false
            isMockEnable = true
            setWifiScan(true)
            isLocationCacheEnable = true
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        }
    }

    private fun updatePrivacy(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }

    /**
     * The listener is set before startLocation so the first callback has somewhere to go.
     */
    private fun startLocationUpdates(emitter: ObservableEmitter<AMapLocation>) {
        client.setLocationListener { location ->
            dispatchLocation(emitter, location)
        }
        LogUtils.Logger.logInfoLine(StringCipher.decode(byteArrayOf(), 162))
        client.startLocation()
    }

    /**
     * A null callback ends the stream with an error; any non-null location is passed on as is,
     * without checking its error code.
     */
    private fun dispatchLocation(
        emitter: ObservableEmitter<AMapLocation>,
        location: AMapLocation?
    ) {
        if (location == null) {
            emitter.onError(RuntimeException(StringCipher.decode(byteArrayOf(), 124)))
        } else {
            emitter.onNext(location)
        }
    }

    /**
     * Each fallback ignores its error and returns the sentinel, so a failed source looks the same
     * as one with no fix.
     */
    private fun fallbackAfterAmapError(e: Throwable) = emptyLocation

    private fun fallbackAfterSystemError(e: Throwable) = emptyLocation

    private fun fallbackAfterTimeout(e: Throwable) = emptyLocation

    private fun updateLastLocation(location: Location) {
        if (location != emptyLocation) {
            lastLocation = location
        }
    }

    /**
     * Converts the repository's coroutine flow to Rx; LATEST drops older values when the
     * subscriber falls behind.
     */
    fun observeRxEvents(): Flowable<ValueHolder<IpLocation>> {
        return locationSource.fetchLocation().asObservable().toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeLocationEvents(): Flowable<ValueHolder<IpLocationInfo>> {
        return locationSource.fetchItem().asObservable().toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeCallbackEvents(): Flowable<ValueHolder<Any>> {
        return locationSource.fetchAllItems().asObservable().toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * subscribeOn moves the subscription, and so the lookup, onto the io scheduler instead of the
     * caller's thread.
     */
    fun searchPlaces(keyword: String): Flowable<ValueHolder<GeocodeAddress>> {
        return locationSource.fetchFirstItem(keyword).asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun searchPlacesByName(keyword: String): Flowable<ValueHolder<GeocodeAddress>> {
        return locationSource.regeocode(keyword).asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun searchAddress(
        latitude: String,
        longitude: String
    ): Flowable<ValueHolder<RegeocodeAddress>> {
        return locationSource.fetchItemByLatLon(latitude, longitude).asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Nothing runs until subscription; each subscriber gets its own LocationManager listener,
     * which is removed when it cancels.
     */
    fun getAmapLocation(): Flowable<Location> {
        val location =
            Flowable.create(LocationSubscriber(StringDecoder.decode(byteArrayOf(), 218)), BackpressureStrategy.LATEST)
        return location
    }

    fun getSystemLocation(): Flowable<Location> {
        val location =
            Flowable.create(LocationSubscriber(StringCipher.decode(byteArrayOf(), 206)), BackpressureStrategy.LATEST)
        return location
    }

    // Takes the first fix from each provider within the timeout; falls back to the empty location.
    fun getLocationWithTimeout(timeoutMs: Long): Flowable<Location> {
        // Example: 500 becomes 1000, while 3000 stays 3000.
        val timeout = if (timeoutMs < defaultTimeoutMs) defaultTimeoutMs else timeoutMs
        // Each source completes after one fix or turns its error into the sentinel, so the merge
        // completes once both have answered. timeout restarts after every item: with a 1000 ms
        // limit and a first fix at 400 ms, the second must come by 1400 ms, or the timeout error
        // becomes the sentinel and the stream ends. doOnNext runs before that fallback, so only
        // merged items reach updateLastLocation. filter then drops sentinels, and last keeps the
        // final real fix, or the sentinel when there is none.
        return Flowable.merge(
            getAmapLocation().take(1).onErrorReturn(::fallbackAfterAmapError),
            getSystemLocation().take(1).onErrorReturn(::fallbackAfterSystemError),
        ).timeout(timeout, TimeUnit.MILLISECONDS)
            .doOnNext { location -> updateLastLocation(location) }
            .onErrorReturn(::fallbackAfterTimeout)
            .filter { location -> location != emptyLocation }
            .last(emptyLocation)
            .toFlowable()
    }

    fun getLocationOnce(): Flowable<Location> {
        return getLocationWithTimeout(defaultTimeoutMs)
    }

    /**
     * Each subscription starts the shared AMap client on the io scheduler; every callback becomes
     * an item until a null callback ends the stream with an error.
     */
    fun requestAmapLocation(): Flowable<AMapLocation> {
        return Observable.create<AMapLocation> { emitter -> startLocationUpdates(emitter) }
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Serves as the subscribe action of Flowable.create: it registers a listener with
     * LocationManager for the given provider and unregisters it on cancellation.
     */
    class LocationSubscriber(val provider: String) : FlowableOnSubscribe<Location> {

        @SuppressLint("MissingPermission")
        override fun subscribe(emitter: FlowableEmitter<Location>) {
            val locationManager =
                application.getSystemService(StringCipher.decode(byteArrayOf(), 136)) as? LocationManager
            // A missing service ends the stream with an error, which is skipped if the subscriber
            // has already cancelled.
            if (locationManager == null) {
                if (!emitter.isCancelled) {
                    emitter.onError(RuntimeException(StringDecoder.decode(byteArrayOf(), 232)))
                }
                return
            }
            val allProviders: List<String> = locationManager.allProviders
            val locationListener = EmitterLocationListener(emitter)
            try {
                // Zero minimum time and distance request every update. A failure here is only
                // printed, so the Flowable stays open without items, and callers such as
                // getLocationWithTimeout rely on their timeout to end it.
                locationManager.requestLocationUpdates(provider, 0L, 0.toFloat(), locationListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs when the subscriber cancels, e.g. when take(1) cancels after the first fix. It
            // logs the provider and removes the listener so LocationManager stops delivering
            // updates.
            emitter.setCancellable {
                val message = StringBuilderUtils.appendDecoded(
                    byteArrayOf(),
                    57,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 139))
                        .append(this@LocationSubscriber.provider)
                )
                LogUtils.Logger.logWarn(message)
                locationManager.removeUpdates(locationListener)
            }
        }
    }

    /**
     * Forwards fixes into the emitter; nothing here completes the stream, so it ends only by
     * cancellation.
     */
    class EmitterLocationListener(val emitter: FlowableEmitter<in Location>) :
        LocationListener {

        override fun onLocationChanged(location: Location) {
            LogUtils.Logger.logWarn(StringCipher.decode(byteArrayOf(), 90) + location)
            // Fixes that arrive after cancellation are dropped.
            if (!emitter.isCancelled) {
                emitter.onNext(location)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            LogUtils.Logger.logWarn("$provider:$status")
        }

        /**
         * Enable and disable events are ignored, so a disabled provider just produces no further
         * items.
         */
        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
