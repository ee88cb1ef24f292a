package app.guide.state

/** The guide's launch event (GuideStateHolder.publishEvent, launchEvents); its callers read no member of it. */
class RuleException
