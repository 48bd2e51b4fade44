/*
 * Keeps the offline bookmarks in one SQLite table, one row per contentId. Reads and writes go
 * through a single DAO that the offlineDb object creates once and returns on every call. Metadata
 * maps are stored as JSON text and parsed back on read.
 */
package com.sky.core.player.sdk.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject

/**
 * The SDK's databases in the SQLite file `sdk.db`: the offline table holds one row per downloaded
 * asset.
 */
class SdkDatabasesImpl(context: Context) : SdkDatabases {

    /**
     * Falls back to the given context when it has no application context. Schema version 1 makes
     * onCreate build the table on first open.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext ?: context, DB_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $OFFLINE_TABLE (contentId TEXT PRIMARY KEY NOT NULL, bookmark INTEGER NOT NULL, " +
                    "timestamp INTEGER NOT NULL, metaData TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    override val offlineDb: OfflineDatabase = object : OfflineDatabase {
        private val dao = OfflineInfoDaoImpl()
        override fun offlineInfoDao(): OfflineInfoDao = dao
    }

    private inner class OfflineInfoDaoImpl : OfflineInfoDao {
        /**
         * Looks up the primary key, so there is at most one row. An empty cursor gives null, and a
         * NULL metaData column gives a null map.
         */
        override fun get(contentId: String): OfflineInfo? =
            helper.readableDatabase.query(
                OFFLINE_TABLE, arrayOf("contentId", "bookmark", "timestamp", "metaData"),
                "contentId = ?", arrayOf(contentId), null, null, null
            ).use { cursor ->
                if (!cursor.moveToFirst()) return null
                OfflineInfo(
                    cursor.getString(0),
                    cursor.getInt(1),
                    cursor.getLong(2),
                    if (cursor.isNull(3)) null else readMetaData(cursor.getString(3))
                )
            }

        /**
         * Because contentId is the primary key, CONFLICT_REPLACE swaps the whole existing row. A
         * null metaData therefore also erases any stored metadata.
         */
        override fun createOrUpdate(offlineInfo: OfflineInfo) {
            val values = ContentValues().apply {
                put("contentId", offlineInfo.contentId)
                put("bookmark", offlineInfo.bookmark)
                put("timestamp", offlineInfo.timestamp)
                put("metaData", offlineInfo.metaData?.let { JSONObject(it).toString() })
            }
            helper.writableDatabase.insertWithOnConflict(OFFLINE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /**
     * Keys whose JSON value is null or missing come back as null entries. For example,
     * {"a":"x","b":null} gives a to "x" and b to null.
     */
    private fun readMetaData(json: String): Map<String, String?> {
        val obj = JSONObject(json)
        return obj.keys().asSequence().associateWith { if (obj.isNull(it)) null else obj.getString(it) }
    }

    companion object {
        const val DB_NAME = "sdk.db"
        const val OFFLINE_TABLE = "offline"
    }
}
