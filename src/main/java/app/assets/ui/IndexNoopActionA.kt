/*
 * Accepts an index and ignores it, since invoke only calls the empty onIndex.
 */
package app.assets.ui

object IndexNoopActionA : (Int) -> Unit {
    private fun onIndex(index: Int) {
        // No-op.
    }

    override fun invoke(index: Int) {
        onIndex(index)
    }
}
