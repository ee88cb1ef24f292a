/*
 * Mutable holder for an index, text, count and optional label.
 */
package app.sdk.api.data.model

class RecordData {
    var index: Int = 0
    var text: String = ""
    var count: Int = 0
    var label: String? = null
}
