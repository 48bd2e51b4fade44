/*
 * Decrypts bytes with an RSA private key held in the Android key store under a fixed alias.
 * instance lazily loads the key store once and caches it. If the alias is missing, it first
 * generates a key pair with a self-signed certificate valid for one year. decrypt uses that key in
 * PKCS#1 ECB mode, logs any exception and returns null for it.
 */
package com.comcast.helio.offline

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Log
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.security.auth.x500.X500Principal

/**
 * Security decrypter
 */
class Security(private val context: Context) {
    /**
     * Null until the first successful instance call, after which it holds the loaded store.
     */
    private var keyStore: KeyStore? = null

    /**
     * Synchronized so that concurrent first calls cannot both load the store and generate the key
     * pair.
     */
    @Synchronized
    private fun instance(): KeyStore? {
        if (keyStore == null) {
            val ks = KeyStore.getInstance(ANDROID_KEY_STORE).also { it.load(null) }
            if (!ks.containsAlias(DOWNLOAD_KEY_ALIAS)) {
                // The certificate runs from now until CERTIFICATE_EXPIRATION_YEARS later. start is
                // cloned before now is advanced.
                val now = Calendar.getInstance()
                val start = now.clone() as Calendar
                now.add(Calendar.YEAR, CERTIFICATE_EXPIRATION_YEARS)
                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(DOWNLOAD_KEY_ALIAS)
                    .setSubject(X500Principal("CN=helio-downloads"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(now.time)
                    .build()

                // Generating with the key store provider stores the pair under the alias as a side
                // effect, so the returned pair is not kept.
                KeyPairGenerator
                    .getInstance(ALGORITHM, ANDROID_KEY_STORE)
                    .apply { initialize(spec) }
                    .generateKeyPair()
            }

            keyStore = ks
        }

        return keyStore
    }

    fun decrypt(encrypted: ByteArray): ByteArray? {
        return try {
            val keyStore = instance()
            if (keyStore != null) {
                val decrypter = Cipher.getInstance(RSA_MODE)
                    .apply { init(Cipher.DECRYPT_MODE, keyStore.getKey(DOWNLOAD_KEY_ALIAS, null)) }
                // Decrypted output is copied into a fixed DEFAULT_BUFFER_SIZE buffer, so output
                // longer than 1000 bytes throws inside the try and yields null.
                val stream = CipherInputStream(encrypted.inputStream(), decrypter)
                val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytesRead = 0
                var lastIndex = 0
                stream.readBytes().forEach {
                    bytes[bytesRead] = it
                    lastIndex = bytesRead
                    bytesRead++
                }
                stream.close()
                // The range is inclusive: 256 bytes read leave lastIndex at 255, and the slice
                // 0..255 holds all 256 bytes.
                bytes.sliceArray(0..lastIndex)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "failed to decrypt data", e)
            null
        }
    }

    private companion object {
        private const val TAG = "OfflineLicense"
        private const val DOWNLOAD_KEY_ALIAS = "helio-downloads"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val ALGORITHM = "RSA"
        private const val CERTIFICATE_EXPIRATION_YEARS = 1
        private const val DEFAULT_BUFFER_SIZE = 1000

        private const val RSA_MODE = "RSA/ECB/PKCS1Padding"
    }
}
