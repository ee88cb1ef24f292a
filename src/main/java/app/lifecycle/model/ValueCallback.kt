package app.lifecycle.model

import androidx.lifecycle.MutableLiveData

/** Where a launch step posts its answer. */
class ValueCallback<T> : MutableLiveData<T>()
