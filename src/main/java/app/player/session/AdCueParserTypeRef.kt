/*
 * Kodein type token for binding and retrieving an AdCueParser.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.player.session

import com.sky.core.player.sdk.util.AdCueParser
import org.kodein.type.TypeReference

class AdCueParserTypeRef : TypeReference<AdCueParser>()
