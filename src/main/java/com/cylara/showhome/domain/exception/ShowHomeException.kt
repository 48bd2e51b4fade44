/*
 * Sealed root exception, so a `when` over its direct subclasses can be exhaustive.
 */
package com.cylara.showhome.domain.exception

sealed class ShowHomeException : Exception()
