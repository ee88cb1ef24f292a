/*
 * Pairs a title and label with an optional FlowStep list, which defaults to null when omitted.
 */
package app.catalog.model

data class Section(val title: String, val label: String, val items: List<FlowStep>? = null)
