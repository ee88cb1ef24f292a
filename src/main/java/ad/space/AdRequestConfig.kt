/*
 * Holds request wait, timeout, preload and parallelism settings that Gson fills from snake_case
 * keys, where a key missing from the input keeps its zero default.
 */
package ad.space

import com.google.gson.annotations.SerializedName

class AdRequestConfig {

    @SerializedName("top_wait")
    var topWait: Int = 0

    @SerializedName("single_res_wait_time")
    var singleResWaitTime: Int = 0

    @SerializedName("preload_on")
    var preloadOn: Int = 0

    @SerializedName("parallel_num")
    var parallelNum: Int = 0

    /** Total request timeout. */
    @SerializedName("total_req_out_time")
    var totalReqOutTime: Int = 0

    @SerializedName("bidding_req_wait_time")
    var biddingReqWaitTime: Int = 0

    companion object {
        /**
         * getDefault hands out this one mutable instance, so a change made through it is seen by
         * every later caller.
         */
        private val instance: AdRequestConfig = AdRequestConfig().apply {
            singleResWaitTime = 10_000
            totalReqOutTime = 15_000
            biddingReqWaitTime = 8_000
            parallelNum = 5
        }

        @JvmStatic
        fun getDefault(): AdRequestConfig = instance
    }
}
