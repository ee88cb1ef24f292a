package app.ads.core.tags

/** Log tags of the ad core (written from its caller): `LogTags.subTag / name` is the tag "ads/<name>". */
object LogTags {
    @JvmField
    val subTag = Tag("ads")

    class Tag(private val name: String) {
        operator fun div(child: String): String = "$name/$child"
    }
}
