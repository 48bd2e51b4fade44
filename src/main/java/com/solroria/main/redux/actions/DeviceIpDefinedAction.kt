package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the device IP address in our state.
 *
 * @property deviceIp (String)
 */
class DeviceIpDefinedAction(val deviceIp: String) : Action
