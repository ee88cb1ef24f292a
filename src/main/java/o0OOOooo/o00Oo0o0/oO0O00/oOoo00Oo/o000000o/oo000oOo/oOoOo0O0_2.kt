package o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo

/** Crops an image to fill its view. */
typealias oOoOo0O0_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
