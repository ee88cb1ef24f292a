package lib.app.feature.notice.data

import com.tencent.mmkv.MMKV

/** The notice page's read mark: when the user last followed a notice. */
object NoticeStore {
    private const val KEY_READ_TIME = "notice_read_time"

    fun markRead() {
        MMKV.defaultMMKV().encode(KEY_READ_TIME, System.currentTimeMillis())
    }
}
