/*
 * Turns a Base64-encoded Widevine PSSH box into a PsshInfo. The box payload is read as protobuf,
 * and its field 4 holds a second Base64 string with the license server URL and asset id separated
 * by ";". Any failure is logged and reported as null.
 */
package com.solroria.main.drm

import android.util.Base64

import com.google.protobuf.ByteString
import com.google.protobuf.UnknownFieldSet
import com.solroria.main.model.PsshInfo

import java.nio.channels.Channels

import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso23001.part7.ProtectionSystemSpecificHeaderBox

import timber.log.Timber

/**
 * A utility class to process PSSH information in video asset streams.
 */
class PsshParser {
    companion object {

        private const val contentIDFieldNumber = 4

        // Returns null if the PSSH box can't be parsed
        fun getWidevinePSSH(base64String: String): PsshInfo? {
            try {
                // Rejects early only when the string both lacks the "AA" prefix and is longer than
                // 100 characters; shorter strings without the prefix still go on to decoding.
                if (!base64String.startsWith("AA") && base64String.length > 100) {
                    Timber.d("This asset does not contain a proper base64Encoded PSSH Box! base64String passed in = %s", base64String)
                    return null
                }

                // Base64 decode the string into binary mp4 form and read the PSSH box
               val file = IsoFile(Channels.newChannel(Base64.decode(base64String, Base64.DEFAULT).inputStream()))
               // Only the first top-level box is read; if it is not a PSSH box, the cast throws
               // and the catch returns null.
               val pssh = file.boxes[0] as ProtectionSystemSpecificHeaderBox

                val widevinePsshData = UnknownFieldSet.Parser().parseFrom(pssh.content)
                val contentIdField = widevinePsshData.getField(contentIDFieldNumber)
                val contentId = (contentIdField.lengthDelimitedList[0] as ByteString).toStringUtf8()
                val keyID = pssh.keyIds[0].toString()
                // The content id is itself Base64 text, so it is decoded a second time before
                // splitting.
                val contentIDString = String(Base64.decode(contentId, Base64.DEFAULT))

                val contentIDStringComponents = contentIDString.split(";")

                val strLicenseServerUrl = contentIDStringComponents[0]
                // A content string with no ";" splits into one part, so this index throws and the
                // method returns null.
                val strAssetId = contentIDStringComponents[1]

                // Keeps the last 8 characters of the first key id's string form, so
                // "1b2c3d4e-5f60-7182-93a4-b5c6d7e8f901" gives "d7e8f901".
                val keyIDLast8 = keyID.substring(keyID.length - 8, keyID.length)

                return PsshInfo(strLicenseServerUrl, strAssetId, keyIDLast8, keyID)

            } catch (e: Exception) {
                Timber.e(e, "Caught exception \"$e\" while attempting to parse WidevinePSSH")
                return null
            }
        }

    }
}
