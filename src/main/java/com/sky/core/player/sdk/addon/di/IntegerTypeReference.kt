/*
 * Provides the nullable Int type token that is used for the BUFFER_LIMIT lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import org.kodein.type.TypeReference

class IntegerTypeReference() : TypeReference<Int?>()
