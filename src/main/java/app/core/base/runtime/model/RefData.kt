package app.core.base.runtime.model

/** A server answer that SessionManager keeps; none of its fields is read in the app. */
class RefData
