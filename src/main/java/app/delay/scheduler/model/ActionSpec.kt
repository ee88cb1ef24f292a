package app.delay.scheduler.model

import app.http.params.Endpoint

/** Describes an action belonging to an endpoint */
data class ActionSpec(
    /** Endpoint that owns this action */
    val owner: Endpoint,
    /** Name of the action */
    val name: String,
    /** Action type */
    val type: String,
    /** Index of the action */
    val index: Int,
    /** Description of the action */
    var desc:String
)
