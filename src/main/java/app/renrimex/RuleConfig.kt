/*
 * Holds rule settings mapped by Gson and derives numbers from their string fields: a query
 * interval with a fallback, and a map from rank pairs to delays.
 */
package app.renrimex

import com.google.gson.annotations.SerializedName

class RuleConfig {
  @SerializedName("enable")
  var enable: String? = null

  /**
   * Private, so reads go through the getters below; a null value also makes getQueryInvTime return
   * 30.
   */
  @SerializedName("queryInvTime")
  private var queryInvTime: String? = null

  @SerializedName("ruleOutList")
  var ruleOutList: List<String>? = null

  @SerializedName("delayRank")
  var delayRank: List<RankDelay>? = null

  // 无法解析时默认 30
  fun getQueryInvTime(): Long = queryInvTime?.toLongOrNull() ?: 30L

  fun getQueryInvTimeText(): String? = queryInvTime

  fun setQueryInvTime(v: String?) {
    queryInvTime = v
  }

  // rank 拆成两端作为键，delay 作为值；格式不符的条目跳过
  fun buildDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
    val result = HashMap<Pair<Long, Long>, Long>()
    delayRank?.forEach { item ->
      val parts = item.rank.split(*arrayOf<String>()).ifEmpty {
        return@forEach
      }
      if (parts.size != 2) return@forEach
      val a = parts[0].toLongOrNull() ?: 0L
      val b = parts[1].toLongOrNull() ?: 0L
      val delay = item.delay?.toLongOrNull() ?: 0L
      result[Pair(a, b)] = delay
    }
    return result
  }
}
