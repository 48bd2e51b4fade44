/*
 * Pairs the Piano token config with a SyvaLorConfig, which is held under the adobeConfig name.
 */
package com.solroria.android.nbcauth.model

import com.quatelin.leapsdk.authentication.syvalor.SyvaLorConfig
import com.quatelin.leapsdk.authentication.piano.PianoTokens

internal class ConfigPayload(val pianoConfig: PianoTokens,
                             val adobeConfig: SyvaLorConfig)
