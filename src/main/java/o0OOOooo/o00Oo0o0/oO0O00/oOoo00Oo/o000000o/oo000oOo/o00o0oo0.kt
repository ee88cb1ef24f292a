package o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo

/** Rounds an image's corners by a radius in pixels. */
typealias o00o0oo0 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
