/*
 * Implements ParcelableCodec with Android Parcel objects. marshal writes one parcelable and
 * returns the parcel's raw bytes, and unmarshal loads those bytes and reads one instance back.
 */
package playerutil

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass

internal class AndroidParcelableCodec : ParcelableCodec {

    @Suppress("DEPRECATION")
    override fun <T : Parcelable> unmarshal(input: ByteArray, kClass: KClass<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(input, 0, input.size)
            // After unmarshall the read position sits at the end of the data, so it must be
            // rewound before reading.
            parcel.setDataPosition(0)
            val cls = kClass.java

            // API 33 and later use the type-checked overload; older releases use the deprecated
            // one. A null result becomes InstantiationException.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(cls.classLoader, cls)
            } else {
                parcel.readParcelable<T>(cls.classLoader)
            } ?: throw InstantiationException("Unable to unmarshall $kClass")
        } finally {
            parcel.recycle()
        }
    }

    override fun marshal(data: Parcelable): ByteArray {
        val parcelData = Parcel.obtain()
        return try {
            parcelData.writeParcelable(data, 0)
            parcelData.marshall()
        } finally {
            parcelData.recycle()
        }
    }
}
