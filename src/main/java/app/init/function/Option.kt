/*
 * Carries an enabled flag with an optional index, label and payload; the companion hands out two
 * shared default instances.
 */
package app.init.function

open class Option(
	val enabled: Boolean,
	val index: Int = 0,
	val label: String = "",
	val payload: Any? = null
) {

	companion object factory {

		private val ENABLED = Option(true)
		private val DISABLED = Option(false)

		fun getEnabled(): Option {
			return ENABLED
		}

		fun getDisabled(): Option {
			return DISABLED
		}
	}
}
