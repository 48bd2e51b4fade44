@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.metadata

/** This decorator is intended to be used by addons that create extra metadata for the Session to use.
 * This adapter requires two direct classes to be provided.
 *
 * @param T This is the class that the `AddonMetadataAdapter` decorator takes as metadata, and returns as metadata
 * from it's audit functions.
 * @param D This is the class that this particular adapter knows how to deal with. In practice, the
 * `getCompositedMetadata(metadata)` takes the T object and extracts a D object, and `compositeMetadata(metadata, state)`
 * replaces the D object in T.
 */
abstract class CompositingMetadataAdapter<T : Any, D : Any>(
    val compositedAdapter: AddonMetadataAdapter<D>
) : AddonMetadataAdapter<T> {

    /** Extract your metadata from the composite for your usage.
     *
     * @param metadata The composite metadata from the adapter
     * @return The addon specific metadata from the composite metadata
     */
    abstract fun getCompositedMetadata(metadata: T): D

    /** Set the addon specific metadata on the composite object.
     *
     * @param metadata The composite metadata
     * @param state The addon specific metadata
     * @return The composite metadata
     */
    abstract fun compositeMetadata(metadata: T, state: D): T
}
