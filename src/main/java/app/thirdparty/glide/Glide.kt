package app.thirdparty.glide

/** The image loader, relocated under this package name: Glide. */
typealias Glide = com.bumptech.glide.Glide
