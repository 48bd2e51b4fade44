/*
 * Rekotlin action carrying one preRedirectPid string, passed along without any checks.
 */
package com.solroria.main.redux.actions

import org.rekotlin.Action

class PreRedirectPidDefinedAction(val preRedirectPid: String) : Action
