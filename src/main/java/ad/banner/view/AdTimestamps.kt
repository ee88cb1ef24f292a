/*
 * Keeps one ad's timing marks and identifying fields as plain mutable values, with no
 * synchronization, and derives durations from pairs of marks. Callers store millisecond marks
 * through the setters, and every mark starts at 0. Each derived duration subtracts an earlier mark
 * from a later one and clamps the result at zero, so an unset later mark or marks in the wrong
 * order give 0. If only the earlier mark is still 0, the raw later value comes back:
 * loadAdCompleteTime 5000 with loadAdStartTime 0 gives 5000.
 */
package ad.banner.view

internal class AdTimestamps {
    private var impTime: Long = 0

    private var acr: Int = 0

    private var dismissTime: Long = 0

    private var rewardTime: Long = 0

    private var loadAdCompleteTime: Long = 0

    private var leftAppTime: Long = 0

    private var backToAppTime: Long = 0

    private var initLoadingCompleteTime: Long = 0

    private var clickTime: Long = 0

    private var loadAdStartTime: Long = 0

    private var showTime: Long = 0

    private var requestTime: Long = 0

    private var readyTime: Long = 0

    /**
     * acv and acl start at -1, while acr starts at 0.
     */
    private var acv: Int = -1
    private var adSource: String = ""
    private var adUnitId: String = ""
    private var acl: Int = -1
    private var placement: String = ""
    private var errorCode: Int = 0

    /**
     * This is the wall clock read by getTimeSinceRequest, so that value changes with every call.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun getAdSource(): String = this.adSource

    fun setAdSource(value: String) {
        this.adSource = value
    }

    fun getAdUnitId(): String = this.adUnitId

    fun setAdUnitId(value: String) {
        this.adUnitId = value
    }

    fun getPlacement(): String = this.placement

    fun setPlacement(value: String) {
        this.placement = value
    }

    fun getAcv(): Int = this.acv

    fun setAcv(value: Int) {
        this.acv = value
    }

    fun getAcl(): Int = this.acl

    fun setAcl(value: Int) {
        this.acl = value
    }

    fun getAcr(): Int = this.acr

    fun setAcr(value: Int) {
        this.acr = value
    }

    fun getRequestTime(): Long = this.requestTime

    fun setRequestTime(value: Long) {
        this.requestTime = value
    }

    fun getInitLoadingCompleteTime(): Long = this.initLoadingCompleteTime

    fun setInitLoadingCompleteTime(value: Long) {
        this.initLoadingCompleteTime = value
    }

    fun getLoadAdCompleteTime(): Long = this.loadAdCompleteTime

    fun setLoadAdCompleteTime(value: Long) {
        this.loadAdCompleteTime = value
    }

    fun getLoadAdStartTime(): Long = this.loadAdStartTime

    fun setLoadAdStartTime(value: Long) {
        this.loadAdStartTime = value
    }

    fun getShowTime(): Long = this.showTime

    fun setShowTime(value: Long) {
        this.showTime = value
    }

    fun getDismissTime(): Long = this.dismissTime

    fun setDismissTime(value: Long) {
        this.dismissTime = value
    }

    fun getImpTime(): Long = this.impTime

    fun setImpTime(value: Long) {
        this.impTime = value
    }

    fun getClickTime(): Long = this.clickTime

    fun setClickTime(value: Long) {
        this.clickTime = value
    }

    fun getReadyTime(): Long = this.readyTime

    /** The code of the ad's last load or show failure (0: none). */
    fun getErrorCode(): Int = this.errorCode

    fun setErrorCode(value: Int) {
        this.errorCode = value
    }

    fun setReadyTime(value: Long) {
        this.readyTime = value
    }

    fun getRewardTime(): Long = this.rewardTime

    fun setRewardTime(value: Long) {
        this.rewardTime = value
    }

    fun getLeftAppTime(): Long = this.leftAppTime

    fun setLeftAppTime(value: Long) {
        this.leftAppTime = value
    }

    fun getBackToAppTime(): Long = this.backToAppTime

    fun setBackToAppTime(value: Long) {
        this.backToAppTime = value
    }

    /** 加载耗时 = loadAdCompleteTime - loadAdStartTime */
    fun getLoadDuration(): Long = (loadAdCompleteTime - loadAdStartTime).coerceAtLeast(0L)

    /** 填补耗时 = loadAdCompleteTime - requestTime */
    fun getTimeToFill(): Long = (loadAdCompleteTime - requestTime).coerceAtLeast(0L)

    /** 初始化耗时 = initLoadingCompleteTime - requestTime */
    fun getInitDuration(): Long = (initLoadingCompleteTime - requestTime).coerceAtLeast(0L)

    /** 距请求发起的时长 = now - requestTime */
    fun getTimeSinceRequest(): Long = (currentTimeMillis() - requestTime).coerceAtLeast(0L)

    /**
     * For example, loadAdCompleteTime 1200 and readyTime 1500 give 300, and a readyTime still at 0
     * gives 0.
     */
    fun getTimeToReady(): Long = (readyTime - loadAdCompleteTime).coerceAtLeast(0L)

    /**
     * Like getTimeToShow, this is measured from load completion, not from the show mark.
     */
    fun getTimeToImp(): Long = (impTime - loadAdCompleteTime).coerceAtLeast(0L)

    fun getTimeToShow(): Long = (showTime - loadAdCompleteTime).coerceAtLeast(0L)

    /** 广告展示耗时 = dismissTime - showTime */
    fun getShowDuration(): Long = (dismissTime - showTime).coerceAtLeast(0L)

    /**
     * Measured from showTime, so a click stored with no show mark returns the raw clickTime.
     */
    fun getTimeToClick(): Long = (clickTime - showTime).coerceAtLeast(0L)
}
