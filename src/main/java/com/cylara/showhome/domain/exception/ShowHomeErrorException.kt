/*
 * Sealed error branch of ShowHomeException, so its direct subclasses must be declared in this
 * package and module.
 */
package com.cylara.showhome.domain.exception

sealed class ShowHomeErrorException : ShowHomeException()
