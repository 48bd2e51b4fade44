/*
 * Builds the class descriptor for LivePrerollJsonHolderSerializer, declaring one required string
 * element named sleCsai.
 */
package com.sky.core.player.addon.common.playout

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal object VideoAdsConfigurationResponseLivePrerollJsonHolderSerializerDescriptorClosure : Function1<ClassSerialDescriptorBuilder, Unit> {
    override operator fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element(elementName = "sleCsai", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
    }
}
