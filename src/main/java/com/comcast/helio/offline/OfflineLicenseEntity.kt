/*
 * Converts between OfflineLicense and a Room row in the "licenses" table. The content id and
 * license bytes are stored as Base64 text, and the license lifetime as absolute millisecond
 * timestamps. fromEntity reverses toEntity, turning the stored expiry back into remaining seconds.
 * For rows at schema version 2 or lower, it also decrypts the bytes through Security and rewrites
 * the row as version 5. A value of -1 marks an unknown time in every timestamp and duration field.
 */
package com.comcast.helio.offline

import android.util.Base64
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity of [OfflineLicense]
 *
 * @param contentId		base64 representation of [OfflineLicense.contentId]
 * @param validFromMillis will become [OfflineLicense.createdOnMillis]
 * @param data    	base64 representation of [OfflineLicense.data]
 */
@Entity(tableName = "licenses")
data class OfflineLicenseEntity(
    @PrimaryKey
    @ColumnInfo(name = FIELD_ID, typeAffinity = ColumnInfo.TEXT)
    val contentId: String,
    @ColumnInfo(name = FIELD_LICENSE, typeAffinity = ColumnInfo.TEXT)
    val data: String,
    @ColumnInfo(name = FIELD_VALID_FROM, defaultValue = "-1", typeAffinity = ColumnInfo.INTEGER)
    val validFromMillis: Long = -1,
    @ColumnInfo(name = FIELD_EXPIRES_ON, defaultValue = "-1", typeAffinity = ColumnInfo.INTEGER)
    val expiresOnMillis: Long = -1,
    @ColumnInfo(name = FIELD_PLAYBACK_INITIALIZED_ON, defaultValue = "-1", typeAffinity = ColumnInfo.INTEGER)
    val playbackInitializedOnMillis: Long = -1,
    @ColumnInfo(name = FIELD_PLAYBACK_LICENSE_DURATION, defaultValue = "-1", typeAffinity = ColumnInfo.INTEGER)
    val playbackLicenseDurationInSec: Long = -1,
    @ColumnInfo(name = VERSION, defaultValue = "3", typeAffinity = ColumnInfo.INTEGER)
    val version: Int,
    @ColumnInfo(name = FIELD_LICENSE_URL, defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val licenseUrl: String = "",
    @ColumnInfo(name = FIELD_FORCE_SW_BACKED_DRM_KEY_DECODING, defaultValue = "0", typeAffinity = ColumnInfo.INTEGER)
    val forceSoftwareBackedDrmKeyDecoding: Int = 0,
    @ColumnInfo(name = FIELD_KEY_SYSTEM, defaultValue = "", typeAffinity = ColumnInfo.TEXT)
    val keySystem: String = "",
) {
    /**
     * These names are used by the column annotations above, so changing one renames a column in
     * the stored schema.
     */
    companion object {
        const val FIELD_ID = "_id"
        const val FIELD_LICENSE = "license"
        const val FIELD_VALID_FROM = "validFrom"
        const val FIELD_EXPIRES_ON = "expiresOn"
        const val FIELD_PLAYBACK_INITIALIZED_ON = "playbackInitializedOn"
        const val FIELD_PLAYBACK_LICENSE_DURATION = "playbackLicenseDuration"
        const val FIELD_LICENSE_URL = "licenseUrl"
        const val FIELD_FORCE_SW_BACKED_DRM_KEY_DECODING = "forceSoftwareBackedDrmKeyDecoding"
        const val FIELD_KEY_SYSTEM = "keySystem"
        const val VERSION = "version"

        /**
         * Reading can write to db: a version 2 or lower row is rewritten as version 5 with the
         * decrypted bytes. If decrypt returns null, the still-encrypted bytes are returned and the
         * row is left unchanged, so the decryption is attempted again on the next read.
         */
        fun fromEntity(
            db: OfflineLicenseDatabase,
            security: Security,
            entity: OfflineLicenseEntity,
        ): OfflineLicense {
            // The stored text must be NO_WRAP Base64, matching what toEntity writes.
            var data = Base64.decode(entity.data, Base64.NO_WRAP)

            // Schema versions up to 2 stored the data encrypted: decrypt it and store it again as version 5.
            if (entity.version <= 2) {
                // The copy keeps every other column and replaces only the data and version, so the
                // rewritten row has the same primary key.
                security.decrypt(data)?.let {
                    data = it
                    val formatEntity = entity.copy(data = Base64.encodeToString(data, Base64.NO_WRAP), version = 5)
                    db.dao().createOrUpdate(formatEntity)
                }
            }

            // The remaining seconds come from the difference of the two timestamps, truncated by
            // integer division. For example, validFrom 1_000_000 and expiresOn 4_600_000 give
            // 3600. If either value is -1, the result is -1.
            return OfflineLicense(
                contentId = Base64.decode(entity.contentId, Base64.NO_WRAP).toString(Charsets.UTF_8),
                data = data,
                createdOnMillis = entity.validFromMillis,
                playbackInitializedOnMillis = entity.playbackInitializedOnMillis,
                remainingLicenseInSeconds = if (entity.expiresOnMillis == -1L || entity.validFromMillis == -1L) {
                    -1
                } else {
                    (entity.expiresOnMillis - entity.validFromMillis) / 1000
                },
                playbackLicenseInSeconds = entity.playbackLicenseDurationInSec,
                licenseUrl = entity.licenseUrl,
                forceSoftwareBackedDrmKeyDecoding = entity.forceSoftwareBackedDrmKeyDecoding,
                keySystem = entity.keySystem
            )
        }

        /**
         * Always writes version 5 with unencrypted Base64 bytes. The expiry is createdOn plus
         * remaining seconds times 1000: createdOn 1_000_000 with 3600 seconds gives 4_600_000. A
         * known createdOn with -1 remaining gives createdOn minus 1000, which fromEntity reads
         * back as -1.
         */
        fun toEntity(license: OfflineLicense): OfflineLicenseEntity {
            return OfflineLicenseEntity(
                contentId = Base64.encodeToString(license.contentId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                data = Base64.encodeToString(license.data, Base64.NO_WRAP),
                validFromMillis = license.createdOnMillis,
                // createdOnMillis + remainingLicenseInSeconds * 1000
                expiresOnMillis = if (license.createdOnMillis == -1L)
                    -1 else license.createdOnMillis + (license.remainingLicenseInSeconds * 1000),
                playbackInitializedOnMillis = license.playbackInitializedOnMillis,
                playbackLicenseDurationInSec = license.playbackLicenseInSeconds,
                version = 5,
                licenseUrl = license.licenseUrl,
                forceSoftwareBackedDrmKeyDecoding = license.forceSoftwareBackedDrmKeyDecoding,
                keySystem = license.keySystem
            )
        }

        /**
         * Builds a row whose primary key is the same Base64 encoding toEntity gives that content
         * id. Every other field holds an empty or -1 value.
         */
        fun toEntityByContentId(contentId: String): OfflineLicenseEntity {
            return toEntity(
                OfflineLicense(contentId, byteArrayOf(), -1, -1, -1, -1, "", 0, "")
            )
        }
    }
}
