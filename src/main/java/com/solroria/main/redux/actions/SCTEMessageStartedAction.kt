/*
 * Rekotlin action wrapping one SpliceInfoSection, unlike SCTEMessagesUpdatedAction's list of
 * ScteTagInfo.
 */
package com.solroria.main.redux.actions

import com.solroria.scte35.SpliceInfoSection
import org.rekotlin.Action

class SCTEMessageStartedAction(val splice: SpliceInfoSection) : Action
