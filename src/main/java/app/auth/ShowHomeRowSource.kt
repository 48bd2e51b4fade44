/*
 * Exposes a single section row, which may be null for the caller.
 */
package app.auth

import com.cylara.data.model.api.bff.BffSection

interface ShowHomeRowSource {
    val row: BffSection?
}
