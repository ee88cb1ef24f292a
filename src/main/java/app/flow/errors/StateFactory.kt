package app.flow.errors

// Shared instance, created on first access.
internal val StateFactory
        by lazy { FlowStateHandler()
}
