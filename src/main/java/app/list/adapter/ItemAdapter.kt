package app.list.adapter

/** The list adapter that the scene reminders' clean-up page registers its step rows on: MultiType's. */
typealias ItemAdapter = com.drakeet.multitype.MultiTypeAdapter
