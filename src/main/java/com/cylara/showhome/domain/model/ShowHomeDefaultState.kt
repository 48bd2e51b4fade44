/*
 * Singleton view state whose toString gives a fixed name instead of the default class-and-hash
 * text.
 */
package com.cylara.showhome.domain.model

object ShowHomeDefaultState : ShowHomeViewState() {
    override fun toString(): String {
        return "ShowHomeDefault"
    }
}
