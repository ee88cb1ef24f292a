package app.thirdparty.glide.load.resource.bitmap

/** Rounds an image's corners by a radius in pixels (Glide's RoundedCorners). */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
