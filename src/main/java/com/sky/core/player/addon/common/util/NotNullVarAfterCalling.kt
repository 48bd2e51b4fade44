package com.sky.core.player.addon.common.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 *    Non-null var which should be initialized inside the [initFunction]. Otherwise throws exception on [getValue] call
 */
internal class NotNullVarAfterCalling<T : Any>(
    val initFunction: KFunction<*>,
) : ReadWriteProperty<Any?, T> {
    /**
     * Null means never set; the delegate has no way to clear it once set.
     */
    private var value: T? = null

    /**
     * Reading before any set throws, naming the property and the function meant to set it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
            ?: error("Property ${property.name} hasn't been initialized. Function ${initFunction.name} should be called before get")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
