package com.solroria.main.redux.actions

import com.solroria.videoadvertising.vast.constants.VastErrorCode
import org.rekotlin.Action

/**
 * A VAST error code for an ad.
 *
 * @property error ([VastErrorCode]?)
 */
class AdErrorUpdatedAction(val error: VastErrorCode?) : Action
