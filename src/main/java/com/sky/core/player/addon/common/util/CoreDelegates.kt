package com.sky.core.player.addon.common.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KFunction

internal object CoreDelegates {
    /**
     *  Creates [NotNullVarAfterCalling] to work with lateinit vars and check for [initFunction] call
     *
     *  @param [initFunction] - function which should be called before accessing the variable
     */
    fun <T : Any> notNullAfterCalling(initFunction: KFunction<*>): ReadWriteProperty<Any?, T> {
        // The returned delegate throws on read until a value has been set.
        return NotNullVarAfterCalling(initFunction)
    }

    /**
     * Creates [NotNullVarObservable] to work with non-null vars
     *
     * @param [onChange] - function which should be called after every set variable
     */

    fun <T : Any> notNullObservable(onChange: () -> Unit): ReadWriteProperty<Any?, T> {
        // The callback fires on every set, including the first.
        return NotNullVarObservable(onChange)
    }
}
