/*
 * Keeps one process-wide list of allowed paths, empty at start and handed out by reference.
 */
package app.net.signing.config

class AllowedHosts {
    companion object Lookup {
        private val allowedHosts: ArrayList<String> = arrayListOf()

        fun getAllowedHosts(): ArrayList<String> = allowedHosts
    }
}
