package com.cylara.data.model.api.bff

/**
 * What the tile layouts ask of any tile's data: whether the brand logo shows on it and whether it
 * carries the live flag. A tile that says nothing shows neither.
 */
interface Tile {
    fun shouldShowBrandLogo(): Boolean = false

    fun isLiveFlag(): Boolean = false
}
