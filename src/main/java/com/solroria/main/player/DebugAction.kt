/*
 * Closed set of singleton debug actions, so a when over them needs no else branch.
 */
package com.solroria.main.player

sealed class DebugAction {
    object ForceRestart : DebugAction()
    object InsertLiveMidRoll : DebugAction()
}
