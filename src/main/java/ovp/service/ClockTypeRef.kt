/*
 * Kodein type token that keeps Clock as its generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ovp.service

import com.sky.core.player.sdk.time.Clock
import org.kodein.type.TypeReference

class ClockTypeRef : TypeReference<Clock>()
