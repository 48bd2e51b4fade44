/*
 * Exposes one section model for a home data source to read.
 */
package app.auth

import com.cylara.data.model.api.bff.ValsaLioSection

interface ShowHomeDataSource {
    val model: ValsaLioSection
}
