package o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.oo0o0OOO

/** The transition with which a loaded image is shown. */
typealias oO00O0o<R> = com.bumptech.glide.request.transition.Transition<R>
