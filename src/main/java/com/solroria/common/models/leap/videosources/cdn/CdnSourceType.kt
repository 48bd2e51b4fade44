package com.solroria.common.models.leap.videosources.cdn

/**
 * Enumeration representing the type of CDN source.
 *
 * - Primary: The primary CDN source.
 * - Backup: The backup CDN source.
 */
internal enum class CdnSourceType {
    /**
     * Two values only, Primary and Backup, and the enum is internal to this module.
     */
    Primary, Backup
}
