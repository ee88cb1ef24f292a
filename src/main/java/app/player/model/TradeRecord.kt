package app.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 交易记录数据模型类，用于存储交易相关信息
 * @property userId 主记录ID
 * @property title 主记录标题
 * @property label 主记录标签
 * @property parentId 父记录ID
 * @property url 主记录URL
 * @property timestamp 主记录更新时间戳
 * @property summary 主记录摘要
 * @property imageUrl 主记录图片URL
 * @property iconPath 主记录图标路径
 * @property extra 额外信息
 */
data class TradeRecord(
    val userId: Long? = 0,           // 记录ID
    val title: String? = "",        // 标题
    val label: String? = "",        // 标签
    val parentId: Long? = 0,        // 父记录ID
    val url: String? = "",          // 记录URL
    val timestamp: Long = 0,        // 更新时间戳
    val summary: String? = "",      // 记录摘要
    val imageUrl: String? = "",     // 图片URL
    val iconPath: String? = "",     // 主图标路径
    val extra: String? = null       // 额外信息，可为空
) : Parcelable {
    // 从Parcel读取各字段构造实例
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,  // readValue 可读取 null
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,  // readValue 可读取 null
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 判断url是否以第一个指定前缀开头
     */
    fun hasUrlPrefix(): Boolean = url?.startsWith(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 231)) == true

    /**
     * 判断url是否以第二个指定前缀开头
     */
    fun hasUrlAltPrefix(): Boolean = url?.startsWith(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 30)) == true

    /**
     * 支持序列化为Parcelable
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeValue(parentId)
        parcel.writeString(url)
        parcel.writeLong(timestamp)
        parcel.writeString(summary)
        parcel.writeString(imageUrl)
        parcel.writeString(iconPath)
        parcel.writeString(extra)
    }

    /**
     * Parcelable描述内容方法
     */
    override fun describeContents(): Int = 0

    /**
     * 从Parcel创建实例
     */
    companion object CREATOR : Parcelable.Creator<TradeRecord> {
        override fun createFromParcel(parcel: Parcel): TradeRecord {
            return TradeRecord(parcel)
        }

        override fun newArray(size: Int): Array<TradeRecord?> {
            return arrayOfNulls(size)
        }
    }
}
