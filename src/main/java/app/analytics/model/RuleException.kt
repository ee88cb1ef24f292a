package app.analytics.model

/** What a content item's callback ([EventPayload.callback]) is told. */
class RuleException
