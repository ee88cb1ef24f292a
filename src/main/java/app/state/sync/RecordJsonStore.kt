package app.state.sync

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** Keeps the latest state of the remote session as JSON in MMKV (written from its caller). */
class RecordJsonStore private constructor() {

    fun update(record: Any) {
        MMKV.defaultMMKV().encode(KEY, Gson().toJson(record))
    }

    companion object {
        private const val KEY = "state_sync_record"

        @JvmStatic
        val instance: RecordJsonStore by lazy { RecordJsonStore() }
    }
}
