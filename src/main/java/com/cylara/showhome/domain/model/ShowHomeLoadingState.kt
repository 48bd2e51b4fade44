/*
 * Singleton loading result, so both identity checks and `is` checks match it.
 */
package com.cylara.showhome.domain.model

object ShowHomeLoadingState : ShowHomeResultState()
