package app.analytics.model

/** What a content item's callback ([EventPayload.callback]) is told: the item's views, [ViewSlots] under the name EventPayload gives it. */
typealias RuleException = ViewSlots
