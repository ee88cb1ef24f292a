package o0OOOooo.OO00OO0.oo000oOo.oO0O00

/** The name that a field of the app's JSON models has in the JSON it is read from. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class oOOoo0(val value: String)
