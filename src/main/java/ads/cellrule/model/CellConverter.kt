/*
 * Converts parsed cell-rule data into ad objects. A CellRecord with its rule records becomes one
 * AdPlan per rule. A CellItem becomes a CellCondition. toAdPlans passes each entry of
 * callbackAimModuleArray through toAdPlan, so every plan shares the record's strategy id.
 * toCellCondition copies the item's own fields first. Only when the nested rule is present does it
 * copy the rule fields, build a CodeLookup and parse two string fields as JSON lists.
 */
package ads.cellrule.model

import app.ads.tracking.core.model.strategy.CellRecord
import app.ads.tracking.core.model.strategy.CellRuleRecord
import app.ad.cell.model.AdPlan
import app.ad.cell.model.CellCondition
import app.ad.cell.model.CodeLookup
import app.data.database.AppDatabaseHolder
import com.google.gson.reflect.TypeToken

/**
 * Cell规则模型转换器
 *
 * 将Cell记录、Cell规则记录和CellItem转换为AdPlan与CellCondition对象。
 */
object CellConverter {
    /**
     * 将Cell记录转换为AdPlan
     *
     * 从CellRecord中提取标识，并从CellRuleRecord获取具体参数。
     *
     * @param cellRecord Cell记录实体
     * @param ruleRecord Cell规则记录实体
     * @return AdPlan对象
     */
    @JvmStatic
    fun toAdPlan(
        cellRecord: CellRecord,
        ruleRecord: CellRuleRecord
    ): AdPlan {
        val destObj = AdPlan()
        // The id is strategyId as text, so all plans built from one record carry the same id.
        destObj.id = cellRecord.strategyId.toString()

        destObj.aimType = ruleRecord.callbackAimTemplate
        destObj.modules = ruleRecord.modules
        return destObj
    }


    /**
     * 将CellItem对象映射为CellCondition
     *
     * 复制基本字段，并在存在规则信息时转换规则字段和匹配条件。
     *
     * @return CellCondition对象
     */
    @JvmStatic
    fun toCellCondition(
        cellInfo: CellItem
    ): CellCondition {
        // 创建目标实体对象
        val destObj = CellCondition()
        // 基本字段的直接映射
        destObj.cellCode = (cellInfo.cellCode)
        destObj.operator = (cellInfo.operator)
        destObj.cellValue = (cellInfo.cellValue)
        // When cellInfo is null, the rule fields, lookup, tags and extras keep CellCondition's
        // defaults.
        cellInfo.cellInfo?.let { info ->
            destObj.cellBehaviorType = (info.cellBehaviorType)
            destObj.cellType = (info.cellType)
            destObj.adType = (info.adType)
            destObj.spaceId = (info.spaceId)
            destObj.satisfy = (info.satisfy)
            destObj.timeFrame = (info.timeFrame)
            val condition = CodeLookup()
            // 根据留存事件选择匹配模式
            if (info.retentionEvent == o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 249)) {
                condition.mode = (o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 222))
            } else {
                condition.mode = (o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 95))
            }
            condition.value = (info.retentionEvent)
            // A null windowPeriods becomes an empty list.
            condition.items = (info.windowPeriods ?: listOf())
            destObj.lookup = condition
            // An anonymous TypeToken subclass keeps the List<String> element type so Gson can
            // build a typed list.
            val type = object : TypeToken<List<String>>() {}.type
            // 解析失败或结果为空时保留原值
            runCatching<List<String>> {
                // adType is stored raw above and also parsed here, so a value like ["a","b"]
                // yields two tags.
                AppDatabaseHolder.gson.fromJson(info.adType, type)
            }.onSuccess {
                destObj.tags = it
            }
            runCatching<List<String>> {
                // spaceId is handled the same way, filling extras.
                AppDatabaseHolder.gson.fromJson(info.spaceId, type)
            }.onSuccess {
                destObj.extras = it
            }

        }
        // 返回构建完成的实体对象
        return destObj
    }


    /**
     * 将Cell记录转换为AdPlan列表
     *
     * 一个Cell可能包含多个Cell规则，每个规则都转换为独立的AdPlan。
     *
     * @param cellRecord Cell记录实体
     * @return AdPlan对象列表
     */
    @JvmStatic
    fun toAdPlans(
        cellRecord: CellRecord
    ): List<AdPlan> {
        // An empty rule array yields an empty list.
        return cellRecord.callbackAimModuleArray.map { rule ->
            toAdPlan(cellRecord, rule)
        }
    }
}
