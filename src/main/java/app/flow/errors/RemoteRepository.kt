/*
 * Wraps the CityApi calls in cold Flows of ValueHolder, each built to run on Dispatchers.IO. Most
 * fetch methods go through safeFlow, which emits the response data as a PresentValue. The
 * latitude/longitude lookup uses safeResultFlow, which unwraps the regeocode part instead. The two
 * geocode lookups check the status field and the geocode list, and emit a NamedValue when those
 * checks fail. Upstream exceptions are caught, so a collector sees the flow complete with no value
 * rather than an error.
 */
package app.flow.errors

import app.log2.Logger
import app.lifecycle.rx.ValueHolder
import app.weather.api.weather.CityApi
import app.geo.ip.model.ApiResponse
import app.geo.ip.model.GeocodeAddress
import app.geo.ip.model.GeocodeResult
import app.geo.ip.model.IpLocation
import app.geo.ip.model.IpLocationInfo
import app.geo.ip.model.RegeocodeAddress
import app.net.client.NetworkModule
import app.support.text.codec.runtime.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okio.ByteString.Companion.encodeUtf8

/**
 * The constructor is private, so callers share the single instance from the companion object.
 */
class RemoteRepository private constructor() {
    /**
     * The service is read from NetworkModule once, when the instance is constructed.
     */
    val service: CityApi = NetworkModule.instance.api

    fun fetchItem(): Flow<ValueHolder<IpLocationInfo>> {
        return safeFlow {
            service.getIpInfo()
        }
    }

    fun fetchList(): Flow<ValueHolder<List<Any>>> {
        return safeFlow {
            service.getHotCities()
        }
    }

    fun fetchLocation(): Flow<ValueHolder<IpLocation>> {
        return safeFlow {
            service.getIpLocation()
        }
    }

    /**
     * This call is not wrapped in a flow, so it runs on the caller's coroutine context and its
     * result is discarded.
     */
    suspend fun delete(id: String?) {
        service.recordCityClick(id)
    }

    /**
     * An empty id returns an empty flow with no network call. A failed response, or one without
     * data, also emits nothing.
     */
    fun fetchFirstItem(id: String): Flow<ValueHolder<GeocodeAddress>> {
        if (id.isEmpty()) {
            return flow { }
        }
        return flow<ValueHolder<GeocodeAddress>> {
            val response = service.getCityByAdcode(id)
            if (response.isSuccess() && response.hasData()) {
                val data = response.data
                if (data != null) {
                    // Only the first geocode is emitted, and only when the status matches the
                    // decoded constant and the list is non-empty.
                    if (data.status == TextDecoder.decode(byteArrayOf(), 24) && data.geocodes.isNotEmpty()) {
                        emit(ValueHolder.PresentValue(data.geocodes[0]))
                    } else {
                        emit(ValueHolder.NamedValue(TextDecoder.decode(byteArrayOf(), 136)))
                    }
                }
            }
        }.catch { e ->
        }.flowOn(Dispatchers.IO)
    }

    fun fetchAllItems(): Flow<ValueHolder<Any>> {
        return safeFlow {
            service.getIpAddrV2()
        }
    }

    fun fetchAllItemList(): Flow<ValueHolder<List<Any>>> {
        return safeFlow {
            service.getAreaList()
        }
    }

    fun fetchAllItemListById(id: String): Flow<ValueHolder<List<Any>>> {
        return safeFlow {
            service.selectArea(id)
        }
    }

    fun fetchItemList(id: String): Flow<ValueHolder<List<Any>>> {
        return safeFlow {
            service.searchArea(id)
        }
    }

    fun fetchItemByLatLon(lat: String, lon: String): Flow<ValueHolder<RegeocodeAddress>> {
        // Longitude comes first in the query, so lat "39.9" and lon "116.4" become "116.4,39.9".
        val lonlat = "$lon,$lat"
        return safeResultFlow {
            service.getCityByLocation(lonlat)
        }
    }

    fun regeocode(id: String): Flow<ValueHolder<GeocodeAddress>> {
        if (id.isEmpty()) {
            return flow { }
        }
        return flow<ValueHolder<GeocodeAddress>> {
            // The id is sent as URL-safe Base64 of its UTF-8 bytes
            val response =
                service.getCityByName(id.encodeUtf8().base64Url())
            if (response.isSuccess() && response.hasData()) {
                val data = response.data
                if (data != null) {
                    if (data.status == TextDecoder.decode(byteArrayOf(), 87) && data.geocodes.isNotEmpty()) {
                        emit(ValueHolder.PresentValue(data.geocodes[0]))
                    } else {
                        emit(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 21)))
                    }
                }
            }
        }.catch {

        }.flowOn(Dispatchers.IO)
    }

    /**
     * If data is null, the !! throws, the catch absorbs it, and the flow completes empty. flowOn
     * moves only the block to IO, while the collector keeps its own context.
     */
    private fun <T> safeFlow(block: suspend () -> ApiResponse<T>): Flow<ValueHolder<T>> {
        return flow {
            emit(ValueHolder.PresentValue(block().data!!))
        }.catch { e ->
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The flow emits only when data is non-null. A null regeocode throws, and the catch absorbs
     * that too.
     */
    private fun <T> safeResultFlow(block: suspend () -> ApiResponse<GeocodeResult<T>>): Flow<ValueHolder<T>> {
        return flow {
            val response = block()
            val data = response.data
            if (data != null) {
                emit(ValueHolder.PresentValue(data.regeocode!!))
            }
        }.catch { e ->
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * The lazy delegate is synchronized by default, so the repository is created once, on
         * first access.
         */
        val instance: RemoteRepository by lazy {
            RemoteRepository()
        }

        private fun logger(): Logger.LogWrapper {
            return Logger.getLogger(StringDecoder.decode(byteArrayOf(), 197))
        }
    }
}
