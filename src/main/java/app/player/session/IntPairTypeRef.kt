/*
 * Kodein type token that keeps both Int arguments of Pair<Int, Int> at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.player.session

import org.kodein.type.TypeReference

class IntPairTypeRef : TypeReference<Pair<Int, Int>>()
