package app.flow.errors

/** The handler that StateFactory makes once; its callers use no member of it. */
class FlowStateHandler
