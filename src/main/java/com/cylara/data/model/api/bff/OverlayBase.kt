package com.cylara.data.model.api.bff

import java.io.Serializable

/**
 * Base of the section payloads Gson fills (continuous scroll, CTA hero, end card alternate, ...).
 * Subclasses narrow [canEqual] so a payload only equals one of its own kind.
 */
abstract class OverlayBase : Serializable {
    open fun canEqual(other: Any): Boolean = other is OverlayBase
}
