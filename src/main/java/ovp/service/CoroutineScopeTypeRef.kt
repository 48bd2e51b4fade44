/*
 * Kodein type token that keeps CoroutineScope as its generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ovp.service

import kotlinx.coroutines.CoroutineScope
import org.kodein.type.TypeReference

class CoroutineScopeTypeRef : TypeReference<CoroutineScope>()
