package com.cylara.cloudpathwrapper

/**
 * The Adobe analytics record of an item: a VOD session (SessionEvent) or a live one
 * (LiveSessionEvent). Sealed, so the mappers cover both forms without an else branch.
 */
sealed class ComponentReader
