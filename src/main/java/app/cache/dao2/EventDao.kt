package app.cache.dao2

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * 事件数据访问对象
 * 提供事件记录的统计、查询和写入功能
 *
 * 主要功能:
 * 1. 统计指定时间范围内的事件数量
 * 2. 查询事件属性总和
 * 3. 插入事件记录和事件属性
 * 4. 批量插入事件及其属性
 */
@Dao
interface EventDao {

    /**
     * 统计指定时间（含）之前指定事件名称的事件数量
     * SQL: SELECT COUNT(id) FROM common_pre WHERE created_at <= endTs AND ev_name = :ev
     *
     * @param endTs 结束时间戳
     * @param ev 事件名称
     * @return 符合条件的事件数量
     */
    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at <= :endTs AND ev_name = :ev")
    fun countBeforeEvent(endTs: Long, ev: String): Int

    /**
     * 统计结束时间之前、指定属性 v2 不小于阈值的事件数量
     * SQL: SELECT COUNT(e.id) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id
     *      WHERE e.created_at < endTs AND e.ev_name = :ev AND p.name = :propKey AND p.v2 >= threshold
     *
     * @param endTs 结束时间戳
     * @param ev 事件名称
     * @param propKey 属性键
     * @param threshold 属性 v2 阈值
     * @return 符合条件的事件数量
     */
    @Query(
        "SELECT COUNT(e.id) FROM common_pre e " + "INNER JOIN common_eprop p ON p.eid = e.id " +
            "WHERE e.created_at < :endTs AND e.ev_name = :ev " + "AND p.name = :propKey AND p.v2 >= :threshold"
    )
    fun countWithProperty(endTs: Long, ev: String, propKey: String, threshold: Long): Int

    /**
     * 统计指定时间范围内指定事件名称的事件数量
     * SQL: SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev
     *
     * @param beginTs 开始时间戳
     * @param endTs 结束时间戳
     * @param ev 事件名称
     * @return 符合条件的事件数量
     */
    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev")
    fun countEvents(beginTs: Long, endTs: Long, ev: String): Int

    /**
     * 统计指定时间范围内的事件数量
     * SQL: SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs
     *
     * @param beginTs 开始时间戳
     * @param endTs 结束时间戳
     * @return 符合条件的事件数量
     */
    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs")
    fun countBetween(beginTs: Long, endTs: Long): Int

    /**
     * 查询指定时间范围内的第一个事件 ID
     * SQL: SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs ORDER BY id ASC LIMIT 1
     *
     * @param beginTs 开始时间戳
     * @param endTs 结束时间戳
     * @return 第一个事件的 ID
     */
    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs ORDER BY id ASC LIMIT 1")
    fun findFirstIdBetween(beginTs: Long, endTs: Long): Long

    /**
     * 查询指定时间范围和事件名称的第一个事件 ID
     * SQL: SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev ORDER BY id ASC LIMIT 1
     *
     * @param beginTs 开始时间戳
     * @param endTs 结束时间戳
     * @param ev 事件名称
     * @return 第一个事件的 ID
     */
    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev ORDER BY id ASC LIMIT 1")
    fun findFirstIdByEvent(beginTs: Long, endTs: Long, ev: String): Long

    /**
     * 查询结束时间之前指定事件的属性 v2 总和
     * SQL: SELECT SUM(p.v2) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id
     *      WHERE e.created_at < :endTs AND e.ev_name = :ev AND p.name = :propKey
     *
     * @param endTs 结束时间戳
     * @param ev 事件名称
     * @param propKey 属性键
     * @return 属性 v2 的总和
     */
    @Query(
        "SELECT SUM(p.v2) FROM common_pre e " + "INNER JOIN common_eprop p ON p.eid = e.id " +
            "WHERE e.created_at < :endTs AND e.ev_name = :ev " + "AND p.name = :propKey"
    )
    fun sumPropValue(endTs: Long, ev: String, propKey: String): Long

    /**
     * 原始 SQL 查询（返回 Long 类型）
     *
     * @param query SQLite 查询对象
     * @return 查询结果
     */
    @RawQuery
    fun rawQueryForLong(query: SupportSQLiteQuery): Long

    /**
     * 插入事件记录
     *
     * @param event 事件记录实体
     * @return 插入记录的行 ID
     */
    @Insert
    fun insertEvent(event: EventRecord): Long

    /**
     * 原始 SQL 查询（返回游标）
     *
     * @param query SQLite 查询对象
     * @return 查询结果游标
     */
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): Cursor

    /**
     * 批量插入事件属性记录
     *
     * @param props 事件属性记录列表
     */
    @Insert
    fun insertEventProps(props: List<EventPropRecord>)

    /**
     * 在事务中插入事件及其属性
     *
     * 执行流程:
     * 1. 插入事件记录，获取生成的事件 ID
     * 2. 将事件 ID 关联到属性记录
     * 3. 批量插入属性记录
     *
     * @param event 事件记录实体
     * @param props 事件属性记录列表
     */
    @Transaction
    fun insertEventWithProps(event: EventRecord, props: List<EventPropRecord>) {
        val eventId = insertEvent(event)
        if (props.isNotEmpty()) {
            for (prop in props) {
                prop.eid = eventId
            }
            insertEventProps(props)
        }
    }
}
