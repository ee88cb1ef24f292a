/*
 * Keeps a shared store of map addresses: a session address, a picked point and a saved list, each
 * exposed as LiveData and mirrored into CacheManager under its own key. On first use the init
 * block reads all three back from the cache. The mutators such as setPoint, publishPoint,
 * addAddress, removeAt and removeByKey update the LiveData and then write the new value back.
 * Separate Rx flows turn the current position (from AMap's locator, the device locator plus
 * reverse geocoding, or an IP lookup) into an AddressInfo, moving to the next source on an error
 * or a repeated fix. LiveData writes here use setValue, so callers must be on the main thread.
 */
package app.data.repository

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.runtime.AppRuntime
import app.cache.CacheManager
import app.cache.model.AddressInfo
import app.geo.ip.model.IpLocation
import app.geo.ip.model.IpLocationInfo
import app.geo.ip.model.PoiAttribute
import app.geo.ip.model.RegeocodeAddress
import app.geo.ip.model.StreetAddress
import app.lifecycle.rx.ValueHolder
import app.location.amap.AmapLocationProvider
import app.log2.Logger
import app.util2.StringHelper
import app.strings.codec.StringDecoder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.text.decoder.StringDecoder2
import common.json.Json
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * As a Kotlin object this is one process-wide instance, so every caller shares the same three
 * LiveData values and the cacheEnabled flag.
 */
object MapViewModel {

    // region === Api ===

    fun cachedAddress(): Single<AddressInfo> {
        // Reads the session address under the same key notifyPoint writes and parses its JSON. The
        // result is delivered on the main thread so subscribers can set LiveData directly, and
        // parse failures surface as an error of the Single.
        return CacheManager.instance.getRx().getString(StringDecoder.decode(byteArrayOf(), 71))
            .map { parseAddressInfo(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun locationFlow(): Flowable<AddressInfo> {
        // The single dummy item only starts fetchCachedAddress, which chooses between the cached
        // IP address and a fresh lookup. subscribeOn(io) moves that work off the caller's thread
        // and nothing switches back, so subscribers must move to the main thread before touching
        // LiveData.
        return Flowable.just(1)
            .flatMap { fetchCachedAddress(it) }
            .subscribeOn(Schedulers.io())
    }

    // 直接发布点，不检查或更新列表
    fun publishPoint(info: AddressInfo) {
        // The point is also persisted by notifyPointLive under the key cachedAddressSingle reads
        // on the next start.
        pointData.value = ValueHolder.PresentValue(info)
        notifyPointLive()
    }

    // 按地址名称移除项目
    fun removeByKey(key: String) {
        // Drops every entry whose name equals key, so duplicates of that name go too. If the
        // holder has no value, nothing changes and nothing is written.
        listData.value?.value?.let { list ->
            val newList = list.filterIndexed { index, addr -> key != addr.name }
            listData.value = ValueHolder.PresentValue(newList)
            notifyList()
        }
    }

    // 按索引移除项目
    fun removeAt(索引: Int) {
        listData.value?.value?.let { list ->
            val newList = list.filterIndexed { index, addr -> 索引 != index }
            listData.value = ValueHolder.PresentValue(newList)
            notifyList()
        }
    }


    fun fetchLocationFlow(context: Context): Flowable<AddressInfo> {
        // Log level 2 selects the AMap request bounded by getLocationWithTimeout(2_000). Any other
        // level uses the system location.
        val fl: Flowable<Location> = if (AppRuntime.getLogLevel() == 2) {
            AmapLocationProvider.instance.getLocationWithTimeout(2_000)
        } else {
            AmapLocationProvider.instance.getSystemLocation()
        }

        return fl.flatMap<Any> { location ->
                val lastLocation = AmapLocationProvider.instance.lastLocation
                // Because of this substitution the next stage receives either a Location or a
                // ValueHolder of IP events, which is why the element type is widened to Any.
                if (location == lastLocation) {
                    // 与上次位置相同时改用IP定位
                    AmapLocationProvider.instance.observeRxEvents()
                        .subscribeOn(Schedulers.io())
                } else {
                    Flowable.just(location)
                }
            }.flatMap<AddressInfo> { system: Any ->
                Logger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 248) + system + StringDecoder2.decode(byteArrayOf(), 47)
                )
                // Location path: reverse-geocode the coordinates (latitude first, both as strings)
                // and build the address in mapLocationResult, which throws when no address
                // component comes back.
                if (system is Location) {
                    logger.log(StringDecoder.decode(byteArrayOf(), 20) + system.longitude + StringDecoder2.decode(byteArrayOf(), 196) + system.latitude)
                        return@flatMap AmapLocationProvider.instance.searchAddress(system.latitude.toString(), system.longitude.toString()).map {
                            return@map mapLocationResult(system, it)
                        }
                }else if(system is ValueHolder<*>) {
                        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 140) + system.value)
                        // Any holder value other than IpLocation ends the stream with an error.
                        if (system.value !is IpLocation){
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 58) + system)
                        }else{
                            val x = system.value as IpLocation
                            logger.log(StringDecoder2.decode(byteArrayOf(), 0) + x + StringDecoder2.decode(byteArrayOf(), 69) + x.parseLocation().x + StringDecoder.decode(byteArrayOf(), 217) + x.parseLocation().y)
                            // parseLocation gives longitude in x and latitude in y, as the
                            // assignments show. Unlike fetchIpAddressFlow, this branch neither
                            // caches the address nor stores a refresh interval.
                            val address = AddressInfo()
                            address.adminCode = shortenAdcode(x.adcode)
                            address.name = x.city
                            address.district = x.district
                            address.latitude = x.parseLocation().y.toString()
                            address.longitude = x.parseLocation().x.toString()
                            return@flatMap Flowable.just(address)
                        }
                } else {
                    // Neither a Location nor a ValueHolder: the stream fails instead of emitting a
                    // half-filled address.
                    throw RuntimeException(StringDecoder2.decode(byteArrayOf(), 158) + system)
                }
            }.doOnNext {
            }.doOnComplete {
                logDoneB()
            }
    }


    fun fetchAmapFlow(context: Context): Flowable<AddressInfo> {
        // The device id is fetched only to be logged.
        val deviceId = AMapLocationClient.getDeviceId(context)
        Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 145) + deviceId)

        return AmapLocationProvider.instance.requestAmapLocation()
            .flatMap {
                if (it.getErrorCode() == 0) {    // 正常定位到位置
                    val amap = toAddressInfo(it)
                    if (amap.formatAddress.isEmpty()) { // 如果formatAddress未设置, 则调用高德地址转换
                        // A present result with a null regeocode makes applyAddress return null,
                        // so the !! throws and the stream ends with an error. Other result states
                        // already throw inside applyAddress.
                        AmapLocationProvider.instance
                            .searchAddress(amap.latitude, amap.longitude)
                            .map { result -> applyAddress(amap, result)!! }
                    }
                    else Flowable.just(amap)
                } else {          // 定位出错, 改用系统定位流程
                    fetchLocationFlow(context)
                }
            }
    }

    fun fetchAddressFlow(context: Context): Flowable<AddressInfo> {
        // The flag is read at call time. Once enableCache has run, every later call goes through
        // fetchLocationFlow instead of AMap's own locator, while flows already built keep their
        // source.
        return if (cacheEnabled.get()) fetchLocationFlow(context) else fetchAmapFlow(context)
    }

    fun cachedAddressSingle(): Single<AddressInfo> {
        // Reads the picked point under the key notifyPointLive writes. init uses it to seed
        // pointData.
        return CacheManager.instance.getRx().getString(StringDecoder.decode(byteArrayOf(), 167))
            .map { parseAddressInfo2(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Changes made through the methods here are also written to the cache. Writing the public
     * MutableLiveData fields directly skips that.
     */
    val pointLive: LiveData<ValueHolder<AddressInfo>> get() = pointData
    val listLive: LiveData<ValueHolder<List<AddressInfo>>> get() = listData
    val sessionLive: LiveData<ValueHolder<AddressInfo>> get() = sessionData

    /**
     * Each holder starts as a NamedValue placeholder. addToList checks this with isNamed to know
     * the list was never loaded, and the init loads replace the placeholders with PresentValue
     * when a cache read succeeds.
     */
    val sessionData = MutableLiveData<ValueHolder<AddressInfo>>(ValueHolder.NamedValue(StringDecoder2.decode(byteArrayOf(), 171)))
    val listData = MutableLiveData<ValueHolder<List<AddressInfo>>>(ValueHolder.NamedValue(StringDecoder2.decode(byteArrayOf(), 203)))
    val pointData = MutableLiveData<ValueHolder<AddressInfo>>(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 108)))

    /**
     * Kotlin runs property initializers and init blocks in source order, so the three LiveData
     * fields above exist before these loads start. All three loads ignore errors, which leaves the
     * placeholder on a cache miss or bad JSON.
     */
    init {
        subscribeCachedAddress()
        observeCachedAddresses()
        observeAddressCache()
    }

    fun setPoint(info: AddressInfo) {
        // Sets the session address and writes it under the key cachedAddress reads at startup.
        sessionData.value = ValueHolder.PresentValue(info)
        notifyPoint()
    }

    fun addAddress(info: AddressInfo) {
        // The list add may be skipped for a duplicate name, but the point is still published and
        // persisted.
        addToList(info)
        publishPoint(info)
    }

    fun selectAddress(index: Int) {
        // An out-of-range index or a list holder without a value returns without changing
        // anything.
        val info = listData.value?.value?.getOrNull(index) ?: return
        publishPoint(info)
    }

    fun enableCache() {
        // Replaces the flag object instead of setting it. Only fetchAddressFlow reads it, and no
        // call here turns it back off.
        this.cacheEnabled = AtomicBoolean(true)
    }

    fun notifyPoint() {
        // The cache write is subscribed with no result handling, so nothing here waits for it to
        // finish.
        sessionData.value?.value?.let { info ->
            CacheManager.instance.getRx().putObject(StringDecoder.decode(byteArrayOf(), 71), info).subscribeBy { }
        }
    }

    fun shortenAdcode(adcode: String): String {
        // Codes of six or more characters keep their first four characters plus a fixed suffix;
        // for example, "110105" becomes "1101" followed by that suffix. Shorter codes pass through
        // unchanged.
        var add = adcode
        if (add.length >= 6)
            add = add.substring(0, 4) + StringDecoder.decode(byteArrayOf(), 38)
        return add
    }

    fun notifyList() {
        // Persists the whole list under the key observeAddressCache reads at startup.
        listData.value?.value?.let { list ->
            CacheManager.instance.getRx().putObject(StringDecoder.decode(byteArrayOf(), 63), list).subscribeBy { }
        }
    }

    fun notifyPointLive() {
        // Persists the picked point under the key cachedAddressSingle reads.
        pointData.value?.value?.let { info ->
            CacheManager.instance.getRx().putObject(StringDecoder.decode(byteArrayOf(), 167), info).subscribeBy { }
        }
    }

    fun fetchIpAddressFlow(): Flowable<AddressInfo> {
        // Each IP event becomes an address in fetchIpLocation, which also saves the event's
        // invTimeMillis as the refresh interval. storeAddress then caches the address under the
        // entry fetchCachedAddress checks.
        return AmapLocationProvider.instance.observeLocationEvents()
            .flatMap { return@flatMap fetchIpLocation(it) }
            .doOnNext { this.storeAddress(it) }
            .doOnComplete { logDoneA() }
    }

    // endregion

    // region === Internal ===

    private fun parseAddressList(value: String): List<AddressInfo> {
        return Json.fromJsonList(value, AddressInfo::class.java)
    }

    private fun parseAddressInfo(value: String): AddressInfo {
        return Json.fromJson(value, AddressInfo::class.java)
    }

    private fun parseAddressInfo2(value: String): AddressInfo {
        return Json.fromJson(value, AddressInfo::class.java)
    }

    private fun fetchCachedAddress(integer: Int): Publisher<AddressInfo> {
        // Returns the cached IP address only while it is fresh. Otherwise, or when there is no
        // entry, it starts a new IP lookup.
        var kvEntry = CacheManager.instance.getEntry(StringDecoder2.decode(byteArrayOf(), 138))

        val addressCacheInfo = if (kvEntry != null) {
            val parseAddressResponse = Json.fromJson(kvEntry.text, AddressInfo::class.java)
            val config = CacheManager.instance.getLong(StringDecoder2.decode(byteArrayOf(), 43), 0L)

            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 135, builder, config)
            Logger.logInfoLine(builder.append(StringDecoder.decode(byteArrayOf(), 122)).toString())

            // Example: an entry written 600_000 ms ago with an interval of 600_000 gives 600_000
            // >= 600_000, so it refreshes; at 599_999 ms the cached address is returned. With the
            // default interval of 0 the test always passes, so every call refreshes until an
            // interval has been stored.
            val needToRefresh = abs(kvEntry.updatedAt - System.currentTimeMillis()) >= config

            if (needToRefresh) {
                fetchIpAddressFlow()
            } else {
                Flowable.just(parseAddressResponse)
            }
        } else {
            fetchIpAddressFlow()
        }

        return addressCacheInfo
    }

    private fun fetchIpLocation(result: ValueHolder<*>): Publisher<AddressInfo> {
        // A holder without a value ends the stream with an error. Any non-null value is cast to
        // IpLocationInfo, so a value of another type throws ClassCastException.
        if (result.value == null) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 33) + result)
        }
        val ipLocationInfo = result.value as IpLocationInfo

        logger.log(StringDecoder2.decode(byteArrayOf(), 166) + ipLocationInfo.latLng.longitude + StringDecoder.decode(byteArrayOf(), 234) + ipLocationInfo.latLng.latitude)

        val address = AddressInfo().apply {
            adminCode = shortenAdcode(ipLocationInfo.adcode)
            name = ipLocationInfo.city
            district = ipLocationInfo.district
            latitude = ipLocationInfo.latLng.latitude.toString()
            longitude = ipLocationInfo.latLng.longitude.toString()
        }

        // Stores this response's invTimeMillis as the interval fetchCachedAddress compares cache
        // ages against.
        CacheManager.instance.putLong(StringDecoder2.decode(byteArrayOf(), 43), ipLocationInfo.invTimeMillis)
        return Flowable.just(address)
    }

    private fun mapLocationResult(source: Any, result: ValueHolder<*>): AddressInfo {
        // Only a present result carrying a regeocode with an address component builds an address.
        // A present result without those, a named result, or any other state throws.
        if (result.isPresent) {
            val regeocode = result.value as RegeocodeAddress?
            val info = regeocode?.addressComponent?.let { component ->
                AddressInfo().apply {
                    // District and township become empty strings when they are not strings. source
                    // must be a Location, which holds because fetchLocationFlow calls this only in
                    // its Location branch.
                    name = component.getCityOrProvince()
                    adminCode = shortenAdcode(component.adcode)
                    district = (component.district as? String) ?: ""
                    val location = source as Location
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    rawAddress = (component.township as? String) ?: ""
                }
            } ?: throw RuntimeException(StringDecoder2.decode(byteArrayOf(), 154))
            return info
        }
        if (result.isNamed) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 72) + source)
        }
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 131) + source)
    }

    private fun applyAddress(info: AddressInfo, result: ValueHolder<*>): AddressInfo? {
        Logger.logInfoLine(StringDecoder2.decode(byteArrayOf(), 226) + result)
        // Only a present result can succeed. Empty, named and other states each throw with their
        // own message.
        if (result.isPresent) {
            val regeocode = result.value as RegeocodeAddress?
            return if (regeocode == null) null else fillFromRegeocode(info, regeocode)
        }
        if (result.isEmpty) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 164) + result)
        }
        if (result.isNamed) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 129) + result)
        }
        throw RuntimeException(StringDecoder2.decode(byteArrayOf(), 149) + result)
    }

    // 依次尝试 POI、门牌、建筑、乡镇、区县，最后用城市作为地址名称
    private fun fillFromRegeocode(info: AddressInfo, regeocode: RegeocodeAddress): AddressInfo {
        Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 17) + regeocode)
        val gson = Gson()
        // Gson round-trips the first POI through JSON to turn the loosely typed entry into a
        // PoiAttribute. A conversion failure or a non-string name falls through to the street
        // step.
        if (regeocode.pois?.isEmpty() == false) {
            try {
                val poi = gson.fromJson(gson.toJson(regeocode.pois[0]), PoiAttribute::class.java)
                val poiName = poi.name as? String
                if (poiName != null) {
                    info.formatAddress = poiName
                    info.formatDistrict = pickAreaName(poiName, regeocode)
                    Logger.logInfoLine(StringDecoder.decode(byteArrayOf(), 169) + poi)
                    return info
                }
            } catch (e: Exception) {
                Logger.logInfoLine(StringDecoder2.decode(byteArrayOf(), 88) + e)
            }
        }

        // Only a non-empty street string is accepted; a null or blank street moves on to the
        // building.
        val streetNumber = gson.fromJson(gson.toJson(regeocode.addressComponent?.streetNumber), StreetAddress::class.java)
        if (streetNumber != null) {
            val streetText = streetNumber.street as? String
            if ((streetText ?: "").isNotEmpty()) {
                info.formatAddress = (streetNumber.street as? String) ?: ""
                info.formatDistrict = pickAreaName(info.formatAddress, regeocode)
                return info
            }
        }

        val buildingData = regeocode.addressComponent?.building
        if (buildingData != null) {
            try {
                // The hard cast throws when the name is null or not a string. The catch logs it
                // and control falls through to the township.
                val building = gson.fromJson(gson.toJson(buildingData), PoiAttribute::class.java)
                info.formatAddress = building?.name as String
                info.formatDistrict = pickAreaName(info.formatAddress, regeocode)
                return info
            } catch (e: Exception) {
                Logger.logInfoLine(StringDecoder2.decode(byteArrayOf(), 7) + e)
            }
        }

        // Township and district are used only when they are strings. The final city-or-province
        // fallback leaves formatDistrict as it was.
        val township = regeocode.addressComponent.township as? String
        if (township != null) {
            info.formatAddress = township
            info.formatDistrict = pickAreaName(info.formatAddress, regeocode)
            return info
        }
        val district = regeocode.addressComponent.district as? String
        if (district != null) {
            info.formatAddress = district
            info.formatDistrict = pickAreaName(info.formatAddress, regeocode)
            return info
        }
        info.formatAddress = regeocode.addressComponent.getCityOrProvince()
        return info
    }

    private fun pickAreaName(name: String, regeocode: RegeocodeAddress): String {
        // Picks a secondary label: the township unless it equals name, then the district if it
        // differs from the township, else the city or province. Example: name "A" with township
        // "A" and district "B" returns "B". Because district is compared with township and not
        // with name, a name equal to the district can still get the district back.
        val township = regeocode.addressComponent.township as? String
        if (township != null && name != township) {
            return township
        }
        val district = regeocode.addressComponent.district as? String
        if (district != null && district != township) {
            return district
        }
        return regeocode.addressComponent.getCityOrProvince()
    }

    private fun toAddressInfo(location: AMapLocation): AddressInfo {
        logLocationDetails(location)
        val info = AddressInfo()
        info.latitude = location.latitude.toString()
        info.longitude = location.longitude.toString()
        // adCode is copied as-is here, while the other paths pass it through shortenAdcode.
        info.adminCode = location.adCode
        info.district = location.district
        info.name = location.city
        info.rawAddress = location.street
        // placeName returns an empty string when both AOI and POI names are empty, which is what
        // makes fetchAmapFlow fall back to reverse geocoding.
        info.formatAddress = placeName(location)
        info.formatDistrict = pickRegion(info.formatAddress, location)
        return info
    }

    // AOI 名称优先，其次 POI 名称
    private fun placeName(location: AMapLocation): String {
        val builder = StringBuilder()
        if (location.aoiName.isNotEmpty()) {
            builder.append(location.aoiName)
        } else if (location.poiName.isNotEmpty()) {
            builder.append(location.poiName)
        }
        return builder.toString()
    }

    private fun pickRegion(name: String, location: AMapLocation): String {
        // The district is the secondary label unless it equals the place name, in which case the
        // city is used. An empty place name gets the district.
        if (name != location.district) {
            return location.district
        }
        return location.city
    }

    private fun logLocationDetails(location: AMapLocation) {
        // Builds a multi-line dump of the AMap fields for one log entry. It has no effect on the
        // returned address.
        val builder = StringBuilder()
            .append(StringDecoder2.decode(byteArrayOf(), 126))
            .append(StringDecoder2.decode(byteArrayOf(), 144) + location.locationType + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 181) + location.longitude + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 219) + location.latitude + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 53) + location.accuracy + StringDecoder.decode(byteArrayOf(), 195))
            .append(StringDecoder2.decode(byteArrayOf(), 232) + location.provider + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 192) + location.speed + StringDecoder2.decode(byteArrayOf(), 6))
            .append(StringDecoder2.decode(byteArrayOf(), 120) + location.bearing + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 214) + location.satellites + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 224) + location.country + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 109) + location.province + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 233) + location.city + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 126) + location.cityCode + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 110) + location.district + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 160) + location.adCode + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 85) + location.address + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 198) + location.poiName + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 145) + location.aoiName + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 80) + location.description + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 55) + location.locationDetail + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 150) + location.street + "\n")
            .append(StringDecoder.decode(byteArrayOf(), 166) + location.streetNum + "\n")
            .append(StringDecoder2.decode(byteArrayOf(), 185) + System.currentTimeMillis() + "\n")
        Logger.logInfoLine(StringDecoder2.decode(byteArrayOf(), 81) + builder)
    }

    private fun addToList(info: AddressInfo) {
        val ll = ArrayList<AddressInfo>()
        // A NamedValue holder means the list was never loaded, so it is replaced by a one-item
        // list.
        if (listData.value?.isNamed!!) {
            ll.add(info)
            listData.value = ValueHolder.PresentValue(ll)
            notifyList()
        } else {
            // Otherwise the item is appended only when no entry has the same name, which keeps
            // names unique. A holder without a value is left alone and nothing is persisted.
            listData.value?.let { holder ->
                holder.value?.let { list ->
                    val mutable = list.toMutableList()

                    if (mutable.isEmpty()) {
                        mutable.add(info)
                        listData.value = ValueHolder.PresentValue(mutable)
                        notifyList()
                    } else if (!mutable.any { it.name == info.name }) {
                        mutable.add(info)
                        listData.value = ValueHolder.PresentValue(mutable)
                        notifyList()
                    }
                }

            }
        }
    }

    private fun logDoneA(): Unit {
        logger.log(StringDecoder.decode(byteArrayOf(), 35))
    }

    private fun storeAddress(address: AddressInfo): Unit {
        // Writes under the key fetchCachedAddress reads back.
        CacheManager.instance.getRx().putObject(StringDecoder2.decode(byteArrayOf(), 138), address).subscribeBy { }
    }

    // 监听缓存中的地址列表数据
    private fun observeAddressCache() {
        // Seeds listData from the cached list. Parse errors are ignored and the placeholder stays.
        CacheManager.instance.getRx().getString(StringDecoder.decode(byteArrayOf(), 63))
            .map { parseAddressList(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onSuccess = { listData.value = ValueHolder.PresentValue(it) })
    }

    // 订阅默认缓存的地址信息
    private fun subscribeCachedAddress() {
        cachedAddress()
            .subscribeBy(onError = { }, onSuccess = { sessionData.value = ValueHolder.PresentValue(it) })
    }

    // 观察缓存中的地址信息
    private fun observeCachedAddresses() {
        cachedAddressSingle()
            .subscribeBy(onError = { }, onSuccess = { pointData.value = ValueHolder.PresentValue(it) })
    }

    private fun logDoneB() {
        logger.log(StringDecoder.decode(byteArrayOf(), 157))
    }


    /**
     * Lazy, so the wrapper is created on the first log call instead of during object
     * initialization.
     */
    private val logger: Logger.LogWrapper by lazy { Logger.getLogger(MapViewModel::class.java.simpleName) }
    /**
     * Starts false, so fetchAddressFlow uses AMap's locator until enableCache is called.
     */
    private var cacheEnabled = AtomicBoolean(false)
    private val reservedText = StringDecoder.decode(byteArrayOf(), 16)
    private val spareText = StringDecoder.decode(byteArrayOf(), 246)
    private val extraText = StringDecoder2.decode(byteArrayOf(), 46)
    private val auxText = StringDecoder2.decode(byteArrayOf(), 238)
    private val otherText = StringDecoder.decode(byteArrayOf(), 124)
    // endregion
}
