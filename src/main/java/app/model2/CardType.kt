package app.model2

/** The kind of a function card (its layout) and of a download's state, as the cards and DownloadItem name them. */
enum class CardType {
    DEFAULT,
    STANDARD,
    BANNER,
    CACHE_CLEAN,
    CLEAN,
    FEATURED,
    LINK,
    PROMO,
    title,
    caption,
    anchor
}
