package com.comcast.helio.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RoomDatabase

/**
 * The offline licenses' Room database; written from its caller ([OfflineLicenseEntity]), with only
 * the member it calls. Room's generator is not served, so nothing builds an instance yet.
 */
abstract class OfflineLicenseDatabase : RoomDatabase() {
    abstract fun dao(): OfflineLicenseDao
}

@Dao
interface OfflineLicenseDao {
    /** Writes the row, replacing the one with the same content id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdate(entity: OfflineLicenseEntity)
}
