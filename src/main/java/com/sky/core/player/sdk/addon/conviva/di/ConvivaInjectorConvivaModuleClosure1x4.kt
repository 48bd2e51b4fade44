/*
 * Decides which Conviva metadata adapter the container hands out: it reads the app's Proposition
 * binding and builds one of three adapter classes from it. Each dependency comes from directDI
 * through a type token made from a TypeReference subclass's superType, so generic arguments such
 * as CommonData survive erasure. That token is paired with the raw class in a
 * GenericJVMTypeTokenDelegate. Every branch ends in toAdapterOfDataSuperClass, so all of them
 * yield AddonMetadataAdapter<ConvivaMetadata>. Of the configuration, only playerName is read, and
 * only for OneApp.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatter
import com.sky.core.player.sdk.addon.conviva.ConvivaConfiguration
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.ConvivaNowTvMetadataAdapter
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.ConvivaOneAppMetadataAdapter
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.ConvivaPeacockMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Conviva metadata adapter factory.
 *
 * Creates the required metadata adapter class according to the proposition.
 *
 * @property convivaConfiguration Supplies [ConvivaConfiguration].
 */
internal class ConvivaInjectorConvivaModuleClosure1x4(private val convivaConfiguration: ConvivaConfiguration) :
    (NoArgBindingDI<Any>) -> AddonMetadataAdapter<ConvivaMetadata> {
    /**
     * The unchecked casts are the "as JVMTypeToken<...>" conversions of typeToken results. Erasure
     * means the generic argument is not checked at runtime, so the TypeReference used must match
     * the cast type by hand.
     */
    @Suppress("LongMethod", "UNCHECKED_CAST") // simple function, many lines not a concern.
    override fun invoke(it: NoArgBindingDI<Any>): AddonMetadataAdapter<ConvivaMetadata> {
        // This is an untagged lookup. Kodein's Instance throws when nothing is bound for this type
        // and tag, so the Proposition binding must exist before this adapter is requested.
        val proposition: AppConfiguration.Proposition = it.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(PropositionTypeReference().superType) as JVMTypeToken<AppConfiguration.Proposition>,
                AppConfiguration.Proposition::class.java,
            ),
            null,
        )
        // The when has no else branch, so it compiles only while it names every Proposition case;
        // a new proposition needs an adapter choice here.
        val convivaMetadataAdapter: AddonMetadataAdapter<ConvivaMetadata> = when (proposition) {
            AppConfiguration.Proposition.Nowtv -> {
                // Puts the AddonMetadataAdapter companion in scope so that
                // toAdapterOfDataSuperClass can be called on the concrete adapter, giving it the
                // declared AddonMetadataAdapter<ConvivaMetadata> type.
                with(AddonMetadataAdapter) {
                    ConvivaNowTvMetadataAdapter(
                        drmDeviceId = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(StringTypeReference().superType)
                                    as JVMTypeToken<String>,
                                String::class.java,
                            ),
                            "DRM_DEVICE_ID",
                        ),
                        commonMetadataAdapter = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(CommonAdapterTypeReference2().superType)
                                    as JVMTypeToken<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>,
                                AddonMetadataAdapter::class.java,
                            ),
                            null,
                        ),
                        obfuscatedFreewheelProfileId = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(ConvivaInjectorConvivaModuleInvokeInlinedInstanceClosure1x4x2().superType)
                                    as JVMTypeToken<ObfuscatedProfileId>,
                                ObfuscatedProfileId::class.java,
                            ),
                            GenericJVMTypeTokenDelegate(
                                typeToken(StringTypeReference().superType)
                                    as JVMTypeToken<String>,
                                String::class.java,
                            ),
                            "OBFUSCATED_PROFILE_ID",
                            ObfuscatedProfileId.Freewheel,
                        ),
                    ).toAdapterOfDataSuperClass()
                }
            }
            // Uses the same tagged factory as the Nowtv branch but passes MParticleSessionId, so
            // each proposition gets a different String from one binding. playerMetadata uses
            // InstanceOrNull, so a missing PlayerMetadata binding gives the adapter null instead
            // of failing.
            AppConfiguration.Proposition.OneApp -> {
                with(AddonMetadataAdapter) {
                    ConvivaOneAppMetadataAdapter(
                        commonMetadataAdapter = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(CommonAdapterTypeReference5().superType)
                                    as JVMTypeToken<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>,
                                AddonMetadataAdapter::class.java,
                            ),
                            null,
                        ),
                        obfuscatedMParticleProfileId = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(ConvivaInjectorConvivaModuleInvokeInlinedInstanceClosure1x4x2().superType)
                                    as JVMTypeToken<ObfuscatedProfileId>,
                                ObfuscatedProfileId::class.java,
                            ),
                            GenericJVMTypeTokenDelegate(
                                typeToken(StringTypeReference().superType) as JVMTypeToken<String>,
                                String::class.java,
                            ),
                            "OBFUSCATED_PROFILE_ID",
                            ObfuscatedProfileId.MParticleSessionId,
                        ),
                        playerMetadata = it.directDI.InstanceOrNull(
                            GenericJVMTypeTokenDelegate(
                                typeToken(PlayerMetadataTypeReference().superType) as JVMTypeToken<PlayerMetadata>,
                                PlayerMetadata::class.java,
                            ),
                            null,
                        ),
                        playerName = convivaConfiguration.playerName,
                    ).toAdapterOfDataSuperClass()
                }
            }
            // Three propositions share one adapter class. Its common adapter and its
            // AnalyticsSolvaRiaFormatter are both untagged lookups, so a missing binding for
            // either makes Instance throw.
            AppConfiguration.Proposition.Peacock,
            AppConfiguration.Proposition.SkyShowtime,
            AppConfiguration.Proposition.ShowMax -> {
                with(AddonMetadataAdapter) {
                    ConvivaPeacockMetadataAdapter(
                        commonMetadataAdapter = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(CommonAdapterTypeReference3().superType)
                                    as JVMTypeToken<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>,
                                AddonMetadataAdapter::class.java,
                            ),
                            null,
                        ),
                        solvaRiaFormatter = it.directDI.Instance(
                            GenericJVMTypeTokenDelegate(
                                typeToken(AnalyticsFormatterTypeReference().superType)
                                    as JVMTypeToken<AnalyticsSolvaRiaFormatter>,
                                AnalyticsSolvaRiaFormatter::class.java,
                            ),
                            null,
                        ),
                    ).toAdapterOfDataSuperClass()
                }
            }
        }
        // Each invoke constructs a fresh adapter and repeats every dependency lookup; nothing is
        // cached in this class.
        return convivaMetadataAdapter
    }
}
