package lib.app.core.service.registry

import java.util.concurrent.CopyOnWriteArrayList

/** The components the SDK initializers hand to the app core (SdkInitializer: the app's event listener). */
class ComponentRegistry private constructor() {
    private val components = CopyOnWriteArrayList<Any>()

    fun register(component: Any) {
        if (!components.contains(component)) components.add(component)
    }

    companion object {
        private val instance by lazy { ComponentRegistry() }

        @JvmStatic
        fun get(): ComponentRegistry = instance
    }
}
