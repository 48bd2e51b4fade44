package com.solroria.main.redux.actions

import com.solroria.androidadinsertion.model.adprovider.adsmodule.AdsModuleData
import org.rekotlin.Action

/**
 * Registers updated ad module data with Redux.
 *
 * @property adsModuleData
 */
class AdsModuleDataUpdatedAction(val adsModuleData: AdsModuleData) : Action
