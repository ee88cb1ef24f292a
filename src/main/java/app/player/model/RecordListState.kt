package app.player.model

import app.recycle.model.RecycledItem

/**
 * 记录列表状态类
 */
data class RecordListState(
    var records: List<TradeRecord>? = null, // 正常的记录列表
    var pageIndex: Int = 0, // 正常的页码 从0开始
    var onRecordSelected: ((TradeRecord) -> Unit)? = null, // 正常的记录选择回调，参数：记录
    var onActionTriggered: ((RecycledItem) -> Unit)? = null, // 正常的动作触发回调，参数：触发的项
)
