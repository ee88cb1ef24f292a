package app.renrimex

import com.google.gson.annotations.SerializedName

data class RankDelay( // 排名
    @SerializedName(
        "rank"
    )
    val rank: String,

    @SerializedName(
        "delay"
    )
    val delay: String
)
