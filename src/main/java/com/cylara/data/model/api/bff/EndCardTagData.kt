package com.cylara.data.model.api.bff

/**
 * Tile data that an end card can show (a replay tile, ...). No member is read through this type.
 */
interface EndCardTagData
