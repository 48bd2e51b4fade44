/*
 * Helpers that create MutableLiveData and update it without notifying observers again for an equal
 * value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.getValueOrDefault(default: T): T {
	return value ?: default
}

fun <T> MutableLiveData<T>.requireValue(): T {
	return value ?: error("No value is set this LiveData")
}

/**
 * A null argument leaves the LiveData unset, so observers receive nothing until a value is
 * assigned.
 */
fun <T> createLiveData(value: T? = null): MutableLiveData<T> {
	return MutableLiveData<T>()
		.apply { value?.also(::setValue) }
}

/**
 * Assigns only when the current value is null or differs by equals. For example, setting 3 and
 * then 3 again notifies observers once.
 */
infix fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
	if (this.value == null || this.value != value) {
		this.value = value
	}
}

@JvmName("setLiveDataValueIfChanged")
fun <T> setValueIfChanged(liveData: MutableLiveData<T>, value: T) = liveData.setValueIfChanged(value)

fun <T> createEmptyLiveData(): MutableLiveData<T> = createLiveData()

fun <T> createSingleLiveEvent(): SingleLiveEvent<T> {
	return SingleLiveEvent()
}
