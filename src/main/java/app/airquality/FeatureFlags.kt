package app.airquality

/** The daily life-index records that the day classes extend: a day's index and text, as in [LifeIndexes]. */
class FeatureFlags {
    open class ForecastRecord : LifeIndexes.DressingIndex()

    open class SunRecord : LifeIndexes.ComfortIndex()

    open class HistoryRecord : LifeIndexes.CarWashIndex()
}
