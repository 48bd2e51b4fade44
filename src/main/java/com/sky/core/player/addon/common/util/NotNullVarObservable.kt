package com.sky.core.player.addon.common.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *    Observable non-null var
 *
 *    @param [onChange] lambda which invokes after variable has been set
 */
internal class NotNullVarObservable<T : Any>(
    val onChange: () -> Unit,
) : ReadWriteProperty<Any?, T> {
    /**
     * Null means never set; reads before the first set throw.
     */
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
            ?: error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        // Runs after the value is stored, so the callback sees the new value.
        onChange()
    }
}
