/*
 * Captures Proposition; its token drives the adapter factory's untagged lookup that picks the
 * branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.factory.AppConfiguration
import org.kodein.type.TypeReference

class PropositionTypeReference : TypeReference<AppConfiguration.Proposition>()
