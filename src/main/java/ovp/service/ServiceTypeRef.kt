/*
 * Kodein type token that keeps SessionCapabilitiesArgs as its generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ovp.service

import app.player.session.SessionCapabilitiesArgs
import org.kodein.type.TypeReference

class ServiceTypeRef : TypeReference<SessionCapabilitiesArgs>()
