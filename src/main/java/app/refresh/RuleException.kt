package app.refresh

/** The pending check that the volume page (ProgressFragment) keeps a slot for; nothing sets it and no member is called. */
class RuleException<T>
