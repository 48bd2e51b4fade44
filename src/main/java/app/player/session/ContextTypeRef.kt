/*
 * Kodein type token for binding and retrieving an Android Context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.player.session

import android.content.Context
import org.kodein.type.TypeReference

class ContextTypeRef : TypeReference<Context>()
