package app.logging2

import app.log.TaggedLogger
import app.logging.LogTags
import java.util.concurrent.Callable

class NonEmptyStringTask(private val text: String) : Callable<DelegatingLogger> {
    override fun call(): DelegatingLogger {
        // Without text the shared empty entry is used instead of a stored one
        if (text.isEmpty()) {
            return DelegatingLogger(LogTags.EMPTY)
        }
        val stored = StoredString(text)
        return DelegatingLogger(stored)
    }

    class StoredString(private var value: String) : TaggedLogger() {
        override var tag: String
            get() = value
            set(newTag) {
                value = newTag
            }
    }
}
