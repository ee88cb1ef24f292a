package app.renrimex

data class ParameterMap(val key: String, val values: Map<String, String>)
