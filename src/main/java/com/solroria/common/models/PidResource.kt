/*
 * Fills the template's {PID} and {PLATFORM} placeholders on each read, so later pid changes take
 * effect.
 */
package com.solroria.common.models

class PidResource(pid: String, private val leapUrlBase: String) : Resource() {

    var pid: String

    init {
        this.pid = pid
    }

    val leapUrl: String
        get() = leapUrlBase
            .replace("{PID}", pid)
            .replace("{PLATFORM}", platform)
}
