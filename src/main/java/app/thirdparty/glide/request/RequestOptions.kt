package app.thirdparty.glide.request

/** Glide's request options, relocated under this package name. */
typealias RequestOptions = com.bumptech.glide.request.RequestOptions
