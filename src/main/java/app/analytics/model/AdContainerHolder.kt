package app.analytics.model

/** The ad that goes with a content item ([EventPayload.holder]). */
class AdContainerHolder
