package ads.cellrule.model

/** The extra of a cell rule (CellRule.cellExtra); nothing sets or reads more of it. */
class ProductIds
