package app.http.params

/** Where one ad of a source stands (AdInstance.getState): set by the adapter base, AdSession. */
enum class AdState {
    IDLE, LOADING, LOADED, FAILED, SHOWN, CLOSED, RELEASED
}
