/*
 * Immutable Brand holding a logo caption and a white logo value.
 */
package app.resources15

import tilecontent.Brand

internal data class BrandImpl internal constructor(
    override val logoCaption: String,
    override val whiteBrandLogo: String
) : Brand
