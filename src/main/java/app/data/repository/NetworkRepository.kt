/*
 * Loads weather for the cached address and publishes it through two LiveData values the UI can
 * observe. Each load reads the address from MapViewModel, fetches from ContentRepository on the io
 * scheduler, converts the result with the shared ReportFormatter and sets the value on the main
 * thread. loadModels fills modelData from the daily fetch, and loadResults fills resultData from
 * the realtime fetch. The two loads are independent and may run in any order.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding4.LogUtils
import app.net.base.CityForecastHolder
import app.net.base.ReportFormatter
import app.net.base.WeatherData
import app.strings.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object NetworkRepository {
    private val converter = ReportFormatter()

    /**
     * The mutable holders stay private, so only this object sets values and observers see
     * read-only LiveData.
     */
    private val _resultData = MutableLiveData<WeatherData>()
    private val _modelData = MutableLiveData<CityForecastHolder>()

    val resultData: LiveData<WeatherData>
        get() = _resultData

    val modelData: LiveData<CityForecastHolder>
        get() = _modelData

    /**
     * A null cached address ends the chain with an error, so no value is published.
     */
    fun loadModels() {
        MapViewModel.cachedAddress()
            .toObservable()
            .flatMap { address ->
                if (address == null) throw Exception()
                LogUtils.Logger.logInfoLine(TextDecoder.decode(byteArrayOf(), 44) + address.name)
                ContentRepository.fetchDaily(address.longitude, address.latitude, address.adminCode)
            }
            .map { result -> converter.buildReport(result) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model -> _modelData.value = model }
    }

    fun loadResults() {
        MapViewModel.cachedAddress()
            .toObservable()
            .flatMap { address ->
                if (address == null) throw Exception()
                ContentRepository.fetchRealtime(address.longitude, address.latitude, address.adminCode)
            }
            .map { result -> converter.convertItem(result) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> _resultData.value = data }
    }
}
