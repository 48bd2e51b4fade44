@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.solroria.main.di

import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * The four arguments of a four-argument factory, packed into the one argument a Kodein 7 factory
 * takes (two arguments go as a [Pair]).
 */
data class Multi4<A1, A2, A3, A4>(val a1: A1, val a2: A2, val a3: A3, val a4: A4)

/**
 * The type token of a [TypeReference], with its generic type kept.
 */
@Suppress("UNCHECKED_CAST")
fun <T> TT(ref: TypeReference<T>): TypeToken<T> = typeToken(ref.superType) as TypeToken<T>
