package playerutil

import android.os.Parcelable
import kotlin.reflect.KClass

/**
 * Serializes [Parcelable] data into byte arrays and back
 */
internal interface ParcelableCodec {
    /**
     * Convert a [ByteArray] into an instance of [T]
     * @throws InstantiationException if the data cannot be unmarshalled
     */
    fun <T : Parcelable> unmarshal(input: ByteArray, kClass: KClass<T>): T

    /**
     * Convert a [Parcelable] into a [ByteArray]
     */
    fun marshal(data: Parcelable): ByteArray
}
