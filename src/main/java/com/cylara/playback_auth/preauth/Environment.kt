/*
 * Two fixed backend targets, Prod and Stage; toString returns their plain names.
 */
package com.cylara.playback_auth.preauth

sealed class Environment {
    object Prod : Environment() {
        override fun toString(): String {
            return "Prod"
        }
    }

    object Stage : Environment() {
        override fun toString(): String {
            return "Stage"
        }
    }
}
