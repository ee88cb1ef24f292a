package app.ad.cell.model

/** The comparison a cell's operator names (CellCondition/AdPlan.getFactory); nothing reads more of it. */
class CellFactory private constructor(val operator: String) {
    companion object {
        @JvmStatic
        fun create(operator: String): CellFactory = CellFactory(operator)
    }
}
