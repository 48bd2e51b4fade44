/*
 * Lists the two shapes that SlotParametersValueSerializer reads and writes as descriptor elements:
 * a string and a string-to-string map. Both are required elements, since isOptional is left at its
 * default.
 */
package com.sky.core.player.addon.common.playout

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal object VideoAdsConfigurationResponseSlotParametersValueSlotParametersValueSerializerDescriptorClosure : Function1<ClassSerialDescriptorBuilder, Unit> {
    override operator fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element(elementName = "SlotParametersValue.StringValue", descriptor = String.serializer().descriptor)
        builder.element(elementName = "SlotParametersValue.ObjectValue", descriptor = MapSerializer(keySerializer = String.serializer(), valueSerializer = String.serializer()).descriptor)
    }
}
