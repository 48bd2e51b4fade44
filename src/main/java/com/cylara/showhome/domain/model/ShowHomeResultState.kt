/*
 * Sealed base for result states, so its direct subclasses stay in this package and module.
 */
package com.cylara.showhome.domain.model

sealed class ShowHomeResultState
