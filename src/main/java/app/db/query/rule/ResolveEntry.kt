package app.db.query.rule

import app.ad.cell.model.AdPlan

/** A strategy unit to post back ([source]) and what its rule resolved to ([result]: a name and its data). */
class ResolveEntry(val source: AdPlan, val result: Outcome? = null) {
    class Outcome(val name: String, val data: Any?)
}
