package app.core2

/** Marks a start-up module that SLService skips when ExemptionRules exempt the app. */
interface Marker
