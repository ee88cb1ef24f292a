package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.common.util.text.codec.StringCodec
import com.q.bdo.StringDecoder

/**
 * 垃圾清理数据库实体类
 * 
 * @param id 记录ID（自增）
 * @param packageName 应用包名
 * @param appName 应用名称
 * @param junkType 垃圾类型
 * @param fileType 文件类型
 * @param description 描述信息
 * @param filePath 文件路径
 * @param rootPath 根路径
 * @param strategy 策略
 * @param updateTime update 列的值
 */
@Entity(
    tableName = "CleanDB",
    indices = [
        Index(value = ["junk_type", "file_type"]),
        Index(value = ["strategy"]),
        Index(value = ["file_path"]),
        Index(value = ["file_path", "root_path"]),
        Index(value = ["pkg_name"])
    ]
)
/**
 * The id defaults to null so Room assigns the key on insert, and filePath and rootPath are the
 * only mutable fields, so they alone can be changed on an existing instance.
 */
data class CleanRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Long? = null,
    
    @ColumnInfo(name = "pkg_name")
    val packageName: String?,
    
    @ColumnInfo(name = "app_name")
    val appName: String?,
    
    @ColumnInfo(name = "junk_type")
    val junkType: Int?,
    
    @ColumnInfo(name = "file_type")
    val fileType: Int?,
    
    @ColumnInfo(name = "desc")
    val description: String?,
    
    @ColumnInfo(name = "file_path")
    var filePath: String?,
    
    @ColumnInfo(name = "root_path")
    var rootPath: String? = StringDecoder.decode(byteArrayOf(), 21),
    
    @ColumnInfo(name = "strategy")
    val strategy: Int?,
    
    @ColumnInfo(name = "update")
    val updateTime: String? = ""
) {
    /**
     * Joins decoded labels with every field in declaration order and closes with a parenthesis,
     * and null fields print as null.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 118) + id +
                StringDecoder.decode(byteArrayOf(), 135) + packageName +
                StringDecoder.decode(byteArrayOf(), 114) + appName +
                StringDecoder.decode(byteArrayOf(), 126) + junkType +
                StringDecoder.decode(byteArrayOf(), 205) + fileType +
                StringCodec.decode(byteArrayOf(), 213) + description +
                StringDecoder.decode(byteArrayOf(), 151) + filePath +
                StringCodec.decode(byteArrayOf(), 231) + rootPath +
                StringCodec.decode(byteArrayOf(), 38) + strategy +
                StringCodec.decode(byteArrayOf(), 218) + updateTime + ")"
    }
}
