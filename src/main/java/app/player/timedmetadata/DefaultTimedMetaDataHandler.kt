/*
 * Fallback handler: keeps the base no-op hook, so only the standard tags are added.
 */
package app.player.timedmetadata

class DefaultTimedMetaDataHandler : TimedMetadataHandler()
