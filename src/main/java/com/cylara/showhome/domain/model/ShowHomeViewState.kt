/*
 * Sealed root of the view states, so a `when` over its direct subclasses can be exhaustive.
 */
package com.cylara.showhome.domain.model

sealed class ShowHomeViewState
