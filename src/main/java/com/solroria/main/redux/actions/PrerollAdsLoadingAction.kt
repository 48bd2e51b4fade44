/*
 * Rekotlin action with no payload; reducers can tell it apart only by type.
 */
package com.solroria.main.redux.actions

import org.rekotlin.Action

class PrerollAdsLoadingAction() : Action
