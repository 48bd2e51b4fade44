/*
 * Room database over four entity tables, reached through one lazily built, process-wide instance
 * whose dao() gives access to the stored data.
 */
package com.veldato.ocellussdk.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.OcellusDao

/**
 * Schema export is off and the builder sets no migration fallback, so any entity change needs the
 * version constant raised along with a Room migration.
 */
@Database(
    entities = [
        StorageEventModel::class,
        ErrorEventModel::class,
        PersistentStorageMetricsModel::class,
        LocalCacheEventModel::class],
    version = TelnotraDatabaseVersion.VERSION_1,
    exportSchema = false)
abstract class TelnotraDatabase : RoomDatabase() {

    abstract fun dao(): OcellusDao

    companion object {
        /**
         * Volatile makes one thread's write visible to the unlocked first check in other threads.
         */
        @Volatile
        private var instance: TelnotraDatabase? = null
        private val lock = Any()
    }

    internal object Provider {

        /**
         * The unlocked read skips the lock once the database exists. The second read inside
         * synchronized stops two threads from each building a database. The application context
         * keeps the singleton from holding an Activity.
         */
        fun getDatabase(context: Context): TelnotraDatabase = instance ?: synchronized(lock) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                TelnotraDatabase::class.java,
                "telnotra_db.db"
            ).build().also { instance = it }
        }
    }
}
